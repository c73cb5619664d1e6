/*
 * Shows the conversation list by merging three sources: the app server through
 * ChatAPI.conversationList, the IM SDK's server fetch through ConversationListViewModel, and the
 * local IM database through EaseConversationPresenter. init wires the views, presenter and view
 * model, then asks the app server; that callback ends the refresh animation and calls getIMApiData
 * to load either the IM server list or the local one. Every result goes through
 * joinConversationList, which matches entries by conversation id, replaces or prepends them, and
 * asks the presenter to sort. The sorted result replaces conversationList in
 * sortConversationListSuccess, and LiveDataBus events make the presenter reload.
 */
package com.ellerel.usinglabor.easeim.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.gdt.bean.ConversationServerBean;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenter;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Limiter;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.easeim.DemoHelper;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.ellerel.usinglabor.easeim.common.livedatas.LiveDataBus;
import com.ellerel.usinglabor.easeim.recruit.ChatAPI;
import com.ellerel.usinglabor.easeim.recruit.IMHelper;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.easeim.recruit.adapter.ConversationAdapter;
import com.ellerel.usinglabor.easeim.section.chat.activity.ChatActivity;
import com.ellerel.usinglabor.easeim.section.chat.viewmodel.MessageViewModel;
import com.ellerel.usinglabor.easeim.section.conversation.viewmodel.ConversationListViewModel;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class RecruitIMListActivity extends BaseActivity implements BaseQuickAdapter.OnItemLongClickListener,
		BaseQuickAdapter.OnItemClickListener,
		EasyRefreshLayout.EasyEvent,
		IEaseConversationListView {

	/**
	 * Source tags passed as the from argument of joinConversationList; only SOURCE_SERVER changes
	 * its behaviour, the other two appear only in logs.
	 */
	public static final String SOURCE_SERVER = "Server";// 拉取服务端
	public static final String SOURCE_IM_API = "IM_Api";// 拉取环信api
	public static final String SOURCE_IM_DB = "IM_DB";// 拉取本地db

	/**
	 * Key handed to Limiter.release when the activity finishes.
	 */
	public static final String CONTACT_CALLBACK_FLAG = "CONTACT_CALLBACK_FLAG";//联系人回调标记

	@BindView(R.id.content_rv)
	RecyclerView contentRv;
	@BindView(R.id.easylayout)
	EasyRefreshLayout easylayout;
	@BindView(R.id.page_ll)
	LinearLayout pageLl;

	private ConversationAdapter adapter;
	/**
	 * Backing list shared by the adapter and joinConversationList; it is edited in place and the
	 * adapter is told of each change.
	 */
	private List<EaseConversationInfo> conversationList = new ArrayList<>();

	EaseConversationPresenter presenter;
	private ConversationListViewModel mViewModel;

	/**
	 * Opens the screen only when PermitHelper.exampleEnable("message-list") returns true;
	 * otherwise nothing happens.
	 */
	public static void start(Context context) {
		if (PermitHelper.exampleEnable("message-list")) {
			Intent intent = new Intent(context, RecruitIMListActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * Ends the refresh layout's spinners: what 11 is sent by onLoadMore and what 12 by the server
	 * callback. The null checks cover a message arriving when the bound view is gone; returning
	 * false leaves the message unconsumed.
	 */
	private Handler mHandler = new Handler(msg -> {
		switch (msg.what) {
//			加载更多
			case 11:
				if (easylayout != null) {
					easylayout.loadMoreComplete();
				}
				break;
//			刷新
			case 12:
				if (easylayout != null) {
					easylayout.refreshComplete();
				}
				break;
			default:
				break;
		}
		return false;
	});

	@Override
	protected boolean isRegisteredEventBus() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.template_head_tab_rv_paging;
	}

	@Override
	protected boolean isDarkStatusBar() {
		return true;
	}

	@Override
	protected void init() {
		mTag = "IMList";
		initHeader("招工通知", true, true);
		initView();
		initIM();

		// 首次进入页面，从服务端刷新一次
		refreshList2Server();
	}

    private void initView() {
		pageLl.setBackgroundColor(Color.WHITE);

		// The adapter holds the same list object, so later edits to conversationList show after a
		// notify call.
		adapter = new ConversationAdapter(conversationList);
		contentRv.setLayoutManager(new LinearLayoutManager(this));
		contentRv.setAdapter(adapter);
		adapter.initEmptyView(this, contentRv);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemLongClickListener(this);

		// Load-more is switched off, since the list is not paged.
		easylayout.setLoadMoreModel(LoadModel.NONE);
		easylayout.addEasyEvent(this);
	}

	@Override
	public void loadConversationListFail(String message) { }

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The position check guards against a click on an index the list no longer has.
		if (this.adapter != null && position < conversationList.size()) {
			// Server beans carry their own id and type; other entries wrap an EMConversation in
			// getInfo, and entries of neither kind are ignored.
			if (conversationList.get(position) instanceof ConversationServerBean) {
				ConversationServerBean info = (ConversationServerBean) conversationList.get(position);
				ChatActivity.start(this, info.conversationId(), IMHelper.getChatType(info.getType()));
			}else {
				EaseConversationInfo info = conversationList.get(position);
				Object obj = info.getInfo();
				if (obj instanceof EMConversation) {
					EMConversation conversation = (EMConversation) obj;
					ChatActivity.start(this, conversation.conversationId(), EaseCommonUtils.getChatType(conversation));
				}
			}
		}
	}

	@Override
	public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
		if (this.adapter != null && position < conversationList.size()) {
			List<String> dataList = new ArrayList<>();
			dataList.add("删除");
			dataList.add("取消");
			// Index 0 of the popup is "删除" (delete); index 1 ("取消", cancel) only closes it.
			DialogUtils.showMiddlePopWindowList(this, contentRv,
					ConstantsColor.dp_400, new TextSimpleAdapter<>(dataList,
							ConstantsColor.dp_250, ConstantsColor.dp_48, true, false, "删除"), (pos) -> {
						switch (pos) {
							case 0:
								deleteConversation(position, conversationList.get(position));
								break;
						}
						return false;
					});
		}
		return false;
	}

	@Override
	public void onLoadMore() {
		// 消息列表，无分页
		mHandler.sendEmptyMessage(11);
	}

	@Override
	public void onRefreshing() {
		refreshList2Server();
	}

	/**
	 * 从服务端刷新会话列表
	 */
	private void refreshList2Server() {

		// Runs on every pull-to-refresh as well as on first entry.
		ChatAPI.conversationList(this, (success, msg, datas) -> {
			MYLog.i(mTag, "getIMApiData(RecruitIMListActivity.java:191)   从Server拉取会话列表");
			// The refresh spinner stops and the IM load starts whether the server call succeeded
			// or not.
			mHandler.sendEmptyMessage(12);
			getIMApiData();
			if (success) {
				// Unread counts from the server are reset, so a bean that arrived with 3 is merged
				// with 0.
				for(ConversationServerBean bean : datas){
					bean.unreadCount = 0;
				}
				joinConversationList(datas, SOURCE_SERVER);
			} else {
				ToastUtil.shortToast(msg);
			}
		});

	}

	/**
	 * 初始化 IM
	 */
	private void initIM() {
		// 1、会话 Presenter
		presenter = new EaseConversationPresenterImpl();
		getLifecycle().addObserver(presenter);
		// Reads showSystemMessage once here; it is false unless set before init runs.
		presenter.setShowSystemMessage(showSystemMessage);
		presenter.attachView(this);


		// 2、环信 sdk
		initViewModel();
	}


	private void initViewModel() {
		mViewModel = VMHelper.getVM(this, ConversationListViewModel.class);


		// 负责清空聊天记录-单聊设置页
		mViewModel.getDeleteObservable().observe(this, response -> {
			// Clearing history changes the list contents, so a message_change event is posted and
			// the presenter reloads from the local database.
			parseResource(response, new OnResourceParseCallback<Boolean>() {
				@Override
				public void onSuccess(Boolean data) {
					MYLog.i(mTag, "onSuccess(RecruitIMListActivity.java:239)   （加载会话列表）清空聊天记录-单聊设置页"+data);
					LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));

					presenter.loadData();
				}
			});
		});

		// 标记已读 - 单聊设置页
		mViewModel.getReadObservable().observe(this, response -> {
			parseResource(response, new OnResourceParseCallback<Boolean>() {
				@Override
				public void onSuccess(Boolean isRead) {
					MYLog.i(mTag, "onSuccess(RecruitIMListActivity.java:252)   （加载会话列表）话置已读"+isRead);
					LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
					presenter.loadData();
				}
			});
		});



		// 获取环信服务端会话列表
		mViewModel.getConversationInfoObservable().observe(this, response -> {
			// The IM server's list reaches this observer after getIMApiData calls
			// fetchConversationsFromServer.
			parseResource(response, new OnResourceParseCallback<List<EaseConversationInfo>>(true) {
				@Override
				public void onSuccess(List<EaseConversationInfo> data) {
					MYLog.i(mTag, "onSuccess(RecruitIMListActivity.java:264)   从服务器获取聊天列表 - "+ (data != null ? data.size() : 0));
					joinConversationList(data, SOURCE_IM_API);
				}
			});
		});



		// 获取消息变化的 LiveDataBus，各类变化触发重新加载会话列表
		LiveDataBus bus = new ViewModelProvider(this).get(MessageViewModel.class).getMessageChange();

		bus.with("notify_change", EaseEvent.class).observe(this, event -> loadList(event, "通知变化"));


		bus.with("message_change", EaseEvent.class).observe(this, event -> loadList(event, "消息变化"));




		bus.with("group_change", EaseEvent.class).observe(this, event -> loadList(event, "群组变化"));

		bus.with("chat_room_change", EaseEvent.class).observe(this, event -> loadList(event, "聊天室变化"));

		bus.with("conversation_delete", EaseEvent.class).observe(this, event -> loadList(event, "删除会话"));


		bus.with("conversation_read", EaseEvent.class).observe(this, event -> loadList(event, "已读回调"));



		bus.with("contact_change", EaseEvent.class).observe(this, event -> loadList(event, "联系人变化"));


		bus.with("contact_add", EaseEvent.class).observe(this, event -> loadList(event, "联系人增加"));


		bus.with("contact_update", EaseEvent.class).observe(this, event -> loadList(event, "联系人更新"));


		bus.with("message_call_save", Boolean.class).observe(this, b -> refreshList(b, "通话业务？？"));

		bus.with("message_not_send", Boolean.class).observe(this, b -> refreshList(b, "保存未发送的文本消息"));

	}

	/**
	 * 加载会话列表
	 */
	private void loadList(EaseEvent event, String from) {
		if (event == null) {
			return;
		}
		// Only these event kinds cause a reload; an event of any other type is dropped.
		if (event.isMessageChange() || event.isNotifyChange() || event.isGroupLeave() || event.isChatRoomLeave() || event.isContactChange() || event.type == EaseEvent.TYPE.CHAT_ROOM || event.isGroupChange()) {
			MYLog.i(mTag, "loadList(RecruitIMListActivity.java:298)   （加载会话列表）触发于 - "+ from);
			presenter.loadData();
		}
	}

	/**
	 * 刷新会话列表
	 */
	private void refreshList(Boolean b, String from){
		// A null or false flag is ignored; only true reloads.
		if(b == null){
			return;
		}
		if (b){
			MYLog.i(mTag, "refreshList(RecruitIMListActivity.java:309)   （刷新加载会话列表）触发于 - "+ from);
			presenter.loadData();
		}
	}


	/**
	 * 首次安装且本地无会话时从环信API拉取会话列表，否则从本地DB加载
	 */
	private void getIMApiData() {
		EMChatManager chatManager = EMClient.getInstance().chatManager();

		// 判断2个条件：是否首次安装 + 本地是否没有会话
		if (DemoHelper.getInstance().isFirstInstall() && chatManager != null && chatManager.getAllConversations().isEmpty()) {
			MYLog.i(mTag, "getIMApiData(RecruitIMListActivity.java:320)   从环信API拉取会话列表");
			mViewModel.fetchConversationsFromServer();
		} else {
			MYLog.i(mTag, "getIMApiData(RecruitIMListActivity.java:323)   从本地DB拉取会话列表");
			presenter.loadData();
		}
	}

	@Override
	public void loadConversationListSuccess(List<EaseConversationInfo> data) {
		// Local database results are merged under the SOURCE_IM_DB tag.
		joinConversationList(data, SOURCE_IM_DB);
	}

	@Override
	public void loadConversationListNoData() {
		MYLog.i(mTag, "loadConversationListNoData(RecruitIMListActivity.java:348)   获取会话列表数据 空");
	}

	@Override
	public void sortConversationListSuccess(List<EaseConversationInfo> result) {
		// The presenter's sorted list replaces the whole shown list, so the order comes from
		// sortData.
		conversationList.clear();
		conversationList.addAll(result);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void refreshList() {
		// Sorting runs on the current list; the result returns through
		// sortConversationListSuccess.
		presenter.sortData(conversationList);
	}

	@Override
	public void refreshList(int position) {
		LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
		adapter.notifyItemChanged(position);
	}

	@Override
	public void deleteItem(int position) {
		// Called by the presenter after a delete succeeds; position is the one given to
		// deleteConversation.
		conversationList.remove(position);
		adapter.notifyItemRemoved(position);
	}

	@Override
	public void deleteItemFail(int position, String error) {
		ToastUtil.shortToast("删除失败");
	}



	/**
	 * 将新会话插入会话列表
	 */
	final void joinConversationList(List<? extends EaseConversationInfo> data, String from) {
		// Matches new entries to old ones by IMHelper.extractConversationId and converts
		// non-server entries with IMHelper.transformServerConv. Example: the list holds A as a
		// server bean and the local database returns A' with A's id and a new B; A' is converted
		// and replaces A at its index, B is converted and put first, giving [B, A] before sorting.
		MYLog.i(mTag, "joinConversationList(RecruitIMListActivity.java:413)   来自（"+from+"）新加入会话数据 （"+(data != null ? data.size() : 0)+"）");
		// 1. 无新数据时不处理
		if (data != null && data.size() > 0) {
			List<ConversationServerBean> addData = new ArrayList<>();
			// 2. 外循环遍历新数据，内循环查找已存在的相同会话
			for (EaseConversationInfo info : data) {

				// 3. 首先验证 ID 非空
				String key = IMHelper.extractConversationId(info);
				// Entries whose id is empty are skipped entirely.
				if (!TextUtils.isEmpty(key)) {
					boolean exist = false;

					// Only entries already in conversationList are searched, not earlier items of
					// the same batch.
					for (int i = 0; i < conversationList.size(); i++) {
						// 4. 存在相同会话
						String oldKey = IMHelper.extractConversationId(conversationList.get(i));
						if (key.equals(oldKey)) {

							// 5. 如果是服务端会话，替换数据
							if (SOURCE_SERVER.equals(from) && info instanceof ConversationServerBean) {
								// Remove then add at index i keeps the entry's place in the list.
								conversationList.remove(i);
								conversationList.add(i, info);
								MYLog.d(mTag, "joinConversationList(RecruitIMListActivity.java:427)   "+"已存在会话（server: " + (((ConversationServerBean) info).getTitle()) + "）- 替换数据");
							}
							// 6. 如果老数据是服务端模型，新数据转换为服务端模型，再替换
							else if (conversationList.get(i) instanceof ConversationServerBean) {
								ConversationServerBean neo = IMHelper.transformServerConv(this, info);
								conversationList.remove(i);
								conversationList.add(i, neo);
								MYLog.w(mTag, "joinConversationList(RecruitIMListActivity.java:433)   已存在会话（IM: " + neo.getTitle() + "）- 替换数据");
							}
							// 7. 异常，显示列表中出现非Server模型 ---  不应该出现 ！！
							else {
								MYLog.e(mTag, "joinConversationList(RecruitIMListActivity.java:435)   显示列表中出现非server模型（IM: " + (info.getClass().getSimpleName()) + "）- 异常，不应该出现");
							}
							exist = true;
							break;
						}
					}

					// 在会话列表中不存在当前目标会话
					if (!exist) {

						// Only server beans from the server source are added as they are; every
						// other new entry is converted first.
						if (SOURCE_SERVER.equals(from) && info instanceof ConversationServerBean) {
							addData.add((ConversationServerBean)info);
							MYLog.i(mTag, "joinConversationList(RecruitIMListActivity.java:444)   加入数据（server） "+ ((ConversationServerBean)info).getTitle());
						} else{
							ConversationServerBean neo = IMHelper.transformServerConv(this, info);
							addData.add(neo);
							MYLog.i(mTag, "joinConversationList(RecruitIMListActivity.java:448)   加入数据（IM） "+ neo.getTitle());
						}
					}

				}

			}
			// New entries go to the front before sorting; nothing is sorted when the input is null
			// or empty.
			conversationList.addAll(0, addData);
			// 会话列表排序
			presenter.sortData(conversationList);
		}
	}


	@Override
	public Context context() {
		return this;
	}

	/**
	 * Passed to the presenter once, in initIM.
	 */
	public boolean showSystemMessage = false;		//是否显示系统消息

	public void makeConversionRead(int position, EaseConversationInfo info) {
		presenter.makeConversionRead(position,info);
	}

	public void makeConversationTop(int position, EaseConversationInfo info) {
		presenter.makeConversationTop(position,info);
	}

	public void cancelConversationTop(int position, EaseConversationInfo info) {
		presenter.cancelConversationTop(position,info);
	}

	public void deleteConversation(int position, EaseConversationInfo info) {
		// The delete event is posted before the presenter deletes; success comes back through
		// deleteItem, failure through deleteItemFail.
		LiveDataBus.get().with("conversation_delete").postValue(new EaseEvent("conversation_delete", EaseEvent.TYPE.MESSAGE));
		presenter.deleteConversation(position, info);
	}











	@Override
	public void onReceiveEvent(EventMessage message) {
		super.onReceiveEvent(message);
	}


	@Override
	public void finish() {
		// Releases the flag and posts REFRESH_MESSAGE before the activity closes, so the event
		// goes out on every finish.
		Limiter.release(CONTACT_CALLBACK_FLAG);
		EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_MESSAGE, 1));
		super.finish();
	}
}
