/*
 * Connects an AddWXAccountActivity to the views of its layout. The two-argument constructor looks
 * up each required view by resource id and stores it in the matching field of the activity. Views
 * that should react to taps get a debouncing listener that forwards to the activity's single
 * onViewClicked handler. Those views are also kept in fields of this class, so unbind can detach
 * their listeners later. unbind must run once, after construction: it clears the activity's view
 * fields and every stored listener, and it refuses a second call.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.MyImageView;
import com.ellerel.usinglabor.common.ui.MyTextView;
import com.ellerel.usinglabor.common.ui.StatusBarView;

/**
 * Holds the activity only between construction and unbind, and implements Unbinder so the caller
 * releases every view and listener through a single unbind call.
 */
public class AddWXAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this class writes; unbind sets it to null as its first change, and
   * that null also marks the binding as already released.
   */
  private AddWXAccountActivity target;

  /**
   * Each ...ClickView field keeps a view that received a listener, 27 in all, so unbind can call
   * setOnClickListener(null) on it; 23 of these views are also activity fields, while the last
   * four are held only here.
   */
  private View tvTypeClickView;
  private View tvFirstNextClickView;
  private View tvCompanyTypeClickView;
  private View tvSecondNextClickView;
  private View tvThirdNextClickView;
  private View tvBankAccountTypeClickView;
  private View tvBankClickView;
  private View tvProvinceCodeClickView;
  private View tvCityCodeClickView;
  private View tvBranchBankClickView;
  private View tvFourthNextClickView;
  private View tvCardTypeClickView;
  private View ivIdCardHeadClickView;
  private View ivIdCardEmblemClickView;
  private View ivAuthLetterClickView;
  private View ivAuthLetterExampleClickView;
  private View ivBusinessLicenseClickView;
  private View tvAuthLetterExampleClickView;
  private View llBankNumClickView;
  private View ivLegalIdCardHeadClickView;
  private View ivLegalIdCardEmblemClickView;
  private View ivLegalCoveringLetterClickView;
  private View tvCareClickView;
  private View tvSecondLastClickView;
  private View tvThirdLastClickView;
  private View tvFourthLastClickView;
  private View tvAuthLetterSecondExampleClickView;

  /**
   * Binds against the whole window by using its decor view as the lookup root. The activity's
   * content must already be in place, otherwise the required lookups fail.
   */
  public AddWXAccountActivity_ViewBinding(AddWXAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in layout-independent but fixed order. Each findRequired call throws
   * IllegalStateException quoting the given description when the id is absent from source, and the
   * typed variants also throw when the view is not of the expected class. Because fields and
   * listeners are set one at a time, a failure partway leaves the earlier activity fields assigned
   * and their listeners attached.
   */
  public AddWXAccountActivity_ViewBinding(final AddWXAccountActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every click-bound lookup: it is cast into the activity field,
    // saved in its ClickView field and given a listener before the next lookup overwrites it.
    View view;
    // Header views are fetched by type only and get no listeners; the checkbox cbSelf is bound in
    // the same way within this sequence.
    target.headerStatusBarView = Utils.findRequiredViewAsType(source, R.id.header_statusBarView, "field 'headerStatusBarView'", StatusBarView.class);
    // The checks are against the app's own MyImageView and MyTextView classes, so the layout must
    // use those classes (or subclasses) for these ids, or the cast check throws.
    target.headerLeftIv = Utils.findRequiredViewAsType(source, R.id.header_left_iv, "field 'headerLeftIv'", MyImageView.class);
    target.headerLeftTv = Utils.findRequiredViewAsType(source, R.id.header_left_tv, "field 'headerLeftTv'", MyTextView.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", MyTextView.class);
    target.headerSubtitleTv = Utils.findRequiredViewAsType(source, R.id.header_subtitle_tv, "field 'headerSubtitleTv'", MyTextView.class);
    target.cbSelf = Utils.findRequiredViewAsType(source, R.id.cbSelf, "field 'cbSelf'", CheckBox.class);
    target.headerTitleLl = Utils.findRequiredViewAsType(source, R.id.header_title_ll, "field 'headerTitleLl'", LinearLayout.class);
    target.headerRight1Iv = Utils.findRequiredViewAsType(source, R.id.header_right1_iv, "field 'headerRight1Iv'", MyImageView.class);
    target.headerRightTv = Utils.findRequiredViewAsType(source, R.id.header_right_tv, "field 'headerRightTv'", MyTextView.class);
    target.headerRightIv = Utils.findRequiredViewAsType(source, R.id.header_right_iv, "field 'headerRightIv'", MyImageView.class);
    target.headerQueryEt = Utils.findRequiredViewAsType(source, R.id.header_query_et, "field 'headerQueryEt'", EditText.class);
    target.headerQueryLl = Utils.findRequiredViewAsType(source, R.id.header_query_ll, "field 'headerQueryLl'", LinearLayout.class);
    // findRequiredView without a class leaves headerTitleLine as a plain View with no type check;
    // vLine1 to vLine3 below are bound the same way.
    target.headerTitleLine = Utils.findRequiredView(source, R.id.header_title_line, "field 'headerTitleLine'");
    target.headerLeftFl = Utils.findRequiredViewAsType(source, R.id.header_left_fl, "field 'headerLeftFl'", FrameLayout.class);
    target.headerRightFl = Utils.findRequiredViewAsType(source, R.id.header_right_fl, "field 'headerRightFl'", FrameLayout.class);
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'headerRl'", RelativeLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    // Four numbered text views with three plain views between them, then four description texts,
    // all bound as fields with no listeners.
    target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tvNumOne, "field 'tvNumOne'", TextView.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tvNumTwo, "field 'tvNumTwo'", TextView.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
    target.tvNumThree = Utils.findRequiredViewAsType(source, R.id.tvNumThree, "field 'tvNumThree'", TextView.class);
    target.vLine3 = Utils.findRequiredView(source, R.id.vLine3, "field 'vLine3'");
    target.tvNumFour = Utils.findRequiredViewAsType(source, R.id.tvNumFour, "field 'tvNumFour'", TextView.class);
    target.tvDescOne = Utils.findRequiredViewAsType(source, R.id.tvDescOne, "field 'tvDescOne'", TextView.class);
    target.tvDescTwo = Utils.findRequiredViewAsType(source, R.id.tvDescTwo, "field 'tvDescTwo'", TextView.class);
    target.tvDescThree = Utils.findRequiredViewAsType(source, R.id.tvDescThree, "field 'tvDescThree'", TextView.class);
    target.tvDescFour = Utils.findRequiredViewAsType(source, R.id.tvDescFour, "field 'tvDescFour'", TextView.class);
    // One lookup serves both the field and the click binding, so its description names both;
    // castView then checks the type with a field-only message, which makes a missing id and a
    // wrong type report different errors.
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    // Saved before the listener is attached, so unbind holds exactly the view that owns the
    // listener.
    tvTypeClickView = view;
    // In the library, DebouncingOnClickListener uses one static flag for all instances. After a
    // click it ignores further clicks until a runnable posted to the main thread re-enables it, so
    // a tap here briefly blocks taps on every other view bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 27 listeners call the same target.onViewClicked and pass the tapped view, so that
        // handler can only tell the sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Text inputs are bound as fields only; this class attaches no text watchers or other
    // listeners to them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvFirstNext, "field 'tvFirstNext' and method 'onViewClicked'");
    target.tvFirstNext = Utils.castView(view, R.id.tvFirstNext, "field 'tvFirstNext'", TextView.class);
    tvFirstNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llFirst, llSecond, llThird and llFourth are checked as RelativeLayout, so the layout must
    // declare them with that class or a subclass, or the cast check throws.
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.llFirst, "field 'llFirst'", RelativeLayout.class);
    // tvCompanyType follows the same find, cast, save and listen sequence as tvType.
    view = Utils.findRequiredView(source, R.id.tvCompanyType, "field 'tvCompanyType' and method 'onViewClicked'");
    target.tvCompanyType = Utils.castView(view, R.id.tvCompanyType, "field 'tvCompanyType'", TextView.class);
    tvCompanyTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etUnitCode, etCompanyName and etCorporateName are plain EditText fields with no listeners.
    target.etUnitCode = Utils.findRequiredViewAsType(source, R.id.etUnitCode, "field 'etUnitCode'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etCorporateName = Utils.findRequiredViewAsType(source, R.id.etCorporateName, "field 'etCorporateName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSecondNext, "field 'tvSecondNext' and method 'onViewClicked'");
    target.tvSecondNext = Utils.castView(view, R.id.tvSecondNext, "field 'tvSecondNext'", TextView.class);
    tvSecondNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.llSecond, "field 'llSecond'", RelativeLayout.class);
    target.etShortName = Utils.findRequiredViewAsType(source, R.id.etShortName, "field 'etShortName'", EditText.class);
    target.etQaMobile = Utils.findRequiredViewAsType(source, R.id.etQaMobile, "field 'etQaMobile'", EditText.class);
    // tvScene is bound as a field only and gets no listener, so taps on it never reach
    // onViewClicked through this class.
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tvScene, "field 'tvScene'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvThirdNext, "field 'tvThirdNext' and method 'onViewClicked'");
    target.tvThirdNext = Utils.castView(view, R.id.tvThirdNext, "field 'tvThirdNext'", TextView.class);
    tvThirdNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThird = Utils.findRequiredViewAsType(source, R.id.llThird, "field 'llThird'", RelativeLayout.class);
    // Unlike tvScene, these text views (account type, bank, province, city, branch) each get a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvBankAccountType, "field 'tvBankAccountType' and method 'onViewClicked'");
    target.tvBankAccountType = Utils.castView(view, R.id.tvBankAccountType, "field 'tvBankAccountType'", TextView.class);
    tvBankAccountTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.etAccountName, "field 'etAccountName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tvBank, "field 'tvBank'", TextView.class);
    tvBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Province, city and branch views are bound independently; nothing here enforces an order in
    // which they are tapped or filled.
    view = Utils.findRequiredView(source, R.id.tvProvinceCode, "field 'tvProvinceCode' and method 'onViewClicked'");
    target.tvProvinceCode = Utils.castView(view, R.id.tvProvinceCode, "field 'tvProvinceCode'", TextView.class);
    tvProvinceCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCityCode, "field 'tvCityCode' and method 'onViewClicked'");
    target.tvCityCode = Utils.castView(view, R.id.tvCityCode, "field 'tvCityCode'", TextView.class);
    tvCityCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBranchBank, "field 'tvBranchBank' and method 'onViewClicked'");
    target.tvBranchBank = Utils.castView(view, R.id.tvBranchBank, "field 'tvBranchBank'", TextView.class);
    tvBranchBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFourthNext, "field 'tvFourthNext' and method 'onViewClicked'");
    target.tvFourthNext = Utils.castView(view, R.id.tvFourthNext, "field 'tvFourthNext'", TextView.class);
    tvFourthNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llFourth is a field only; its visibility or contents are not touched by this class.
    target.llFourth = Utils.findRequiredViewAsType(source, R.id.llFourth, "field 'llFourth'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCardType, "field 'tvCardType' and method 'onViewClicked'");
    target.tvCardType = Utils.castView(view, R.id.tvCardType, "field 'tvCardType'", TextView.class);
    tvCardTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image views become tappable simply by getting a listener, since setOnClickListener also
    // marks a view clickable, so the layout need not set that flag.
    view = Utils.findRequiredView(source, R.id.ivIdCardHead, "field 'ivIdCardHead' and method 'onViewClicked'");
    target.ivIdCardHead = Utils.castView(view, R.id.ivIdCardHead, "field 'ivIdCardHead'", ImageView.class);
    ivIdCardHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdCardEmblem, "field 'ivIdCardEmblem' and method 'onViewClicked'");
    target.ivIdCardEmblem = Utils.castView(view, R.id.ivIdCardEmblem, "field 'ivIdCardEmblem'", ImageView.class);
    ivIdCardEmblemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAuthLetter, "field 'ivAuthLetter' and method 'onViewClicked'");
    target.ivAuthLetter = Utils.castView(view, R.id.ivAuthLetter, "field 'ivAuthLetter'", ImageView.class);
    ivAuthLetterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAuthLetterExample, "field 'ivAuthLetterExample' and method 'onViewClicked'");
    target.ivAuthLetterExample = Utils.castView(view, R.id.ivAuthLetterExample, "field 'ivAuthLetterExample'", ImageView.class);
    ivAuthLetterExampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llOtherInfo and llBusinessLicense are LinearLayout fields with no listeners, unlike the
    // image views between them.
    target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.llOtherInfo, "field 'llOtherInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBusinessLicense = Utils.findRequiredViewAsType(source, R.id.llBusinessLicense, "field 'llBusinessLicense'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAuthLetterExample, "field 'tvAuthLetterExample' and method 'onViewClicked'");
    target.tvAuthLetterExample = Utils.castView(view, R.id.tvAuthLetterExample, "field 'tvAuthLetterExample'", TextView.class);
    tvAuthLetterExampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etBankNum is checked against MYEditText rather than EditText, so a plain EditText with this
    // id fails the cast check.
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", MYEditText.class);
    // The container llBankNum carries the listener, not etBankNum; it is the only LinearLayout in
    // this class bound for clicks.
    view = Utils.findRequiredView(source, R.id.llBankNum, "field 'llBankNum' and method 'onViewClicked'");
    target.llBankNum = Utils.castView(view, R.id.llBankNum, "field 'llBankNum'", LinearLayout.class);
    llBankNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.llIdCard, "field 'llIdCard'", LinearLayout.class);
    target.llAuthLetter = Utils.findRequiredViewAsType(source, R.id.llAuthLetter, "field 'llAuthLetter'", LinearLayout.class);
    // cbIsLegal is bound without an OnCheckedChangeListener, so changes to its checked state
    // produce no callback through this class.
    target.cbIsLegal = Utils.findRequiredViewAsType(source, R.id.cbIsLegal, "field 'cbIsLegal'", CheckBox.class);
    target.llLegalIdCard = Utils.findRequiredViewAsType(source, R.id.llLegalIdCard, "field 'llLegalIdCard'", LinearLayout.class);
    target.tvLegalCardTypeDesc = Utils.findRequiredViewAsType(source, R.id.tvLegalCardTypeDesc, "field 'tvLegalCardTypeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLegalIdCardHead, "field 'ivLegalIdCardHead' and method 'onViewClicked'");
    target.ivLegalIdCardHead = Utils.castView(view, R.id.ivLegalIdCardHead, "field 'ivLegalIdCardHead'", ImageView.class);
    ivLegalIdCardHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLegalIdCardEmblem, "field 'ivLegalIdCardEmblem' and method 'onViewClicked'");
    target.ivLegalIdCardEmblem = Utils.castView(view, R.id.ivLegalIdCardEmblem, "field 'ivLegalIdCardEmblem'", ImageView.class);
    ivLegalIdCardEmblemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etBankName is bound as a plain EditText, in contrast to etBankNum.
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivLegalCoveringLetter, "field 'ivLegalCoveringLetter' and method 'onViewClicked'");
    target.ivLegalCoveringLetter = Utils.castView(view, R.id.ivLegalCoveringLetter, "field 'ivLegalCoveringLetter'", ImageView.class);
    ivLegalCoveringLetterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLegalCoveringLetter = Utils.findRequiredViewAsType(source, R.id.llLegalCoveringLetter, "field 'llLegalCoveringLetter'", LinearLayout.class);
    // ivWxLogo is an image field with no listener, unlike the other image views bound around it.
    target.ivWxLogo = Utils.findRequiredViewAsType(source, R.id.ivWxLogo, "field 'ivWxLogo'", ImageView.class);
    // tvCare is the last view bound both as an activity field and for clicks.
    view = Utils.findRequiredView(source, R.id.tvCare, "field 'tvCare' and method 'onViewClicked'");
    target.tvCare = Utils.castView(view, R.id.tvCare, "field 'tvCare'", TextView.class);
    tvCareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, four views are bound for clicks only: the description names just the method,
    // no activity field is written, and the view exists in this class solely through its ClickView
    // field.
    view = Utils.findRequiredView(source, R.id.tvSecondLast, "method 'onViewClicked'");
    tvSecondLastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvThirdLast, "method 'onViewClicked'");
    tvThirdLastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFourthLast, "method 'onViewClicked'");
    tvFourthLastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click-only binding; any exception up to here would have stopped construction, so a
    // finished instance has all 27 ClickView fields set.
    view = Utils.findRequiredView(source, R.id.tvAuthLetterSecondExample, "method 'onViewClicked'");
    tvAuthLetterSecondExampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's view fields, then removes and forgets each
   * listener.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the rest of the method can still write
    // the activity's fields.
    AddWXAccountActivity target = this.target;
    // Any call after the first throws instead of doing nothing, because target is null from the
    // first call on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as released before any clearing starts.
    this.target = null;

    // Clears every activity field the constructor assigned, in the same order, so code running
    // after unbind sees null instead of views of a discarded layout; the four click-only views
    // have no activity fields and do not appear here.
    target.headerStatusBarView = null;
    target.headerLeftIv = null;
    target.headerLeftTv = null;
    target.headerTitleTv = null;
    target.headerSubtitleTv = null;
    target.cbSelf = null;
    target.headerTitleLl = null;
    target.headerRight1Iv = null;
    target.headerRightTv = null;
    target.headerRightIv = null;
    target.headerQueryEt = null;
    target.headerQueryLl = null;
    target.headerTitleLine = null;
    target.headerLeftFl = null;
    target.headerRightFl = null;
    target.headerRl = null;
    target.headerLayout = null;
    target.tvNumOne = null;
    target.vLine1 = null;
    target.tvNumTwo = null;
    target.vLine2 = null;
    target.tvNumThree = null;
    target.vLine3 = null;
    target.tvNumFour = null;
    target.tvDescOne = null;
    target.tvDescTwo = null;
    target.tvDescThree = null;
    target.tvDescFour = null;
    target.tvType = null;
    target.etName = null;
    target.etMobile = null;
    target.etEmail = null;
    target.tvFirstNext = null;
    target.llFirst = null;
    target.tvCompanyType = null;
    target.etUnitCode = null;
    target.etCompanyName = null;
    target.etCorporateName = null;
    target.tvSecondNext = null;
    target.llSecond = null;
    target.etShortName = null;
    target.etQaMobile = null;
    target.tvScene = null;
    target.tvThirdNext = null;
    target.llThird = null;
    target.tvBankAccountType = null;
    target.etAccountName = null;
    target.tvBank = null;
    target.tvProvinceCode = null;
    target.tvCityCode = null;
    target.tvBranchBank = null;
    target.tvFourthNext = null;
    target.llFourth = null;
    target.tvCardType = null;
    target.ivIdCardHead = null;
    target.ivIdCardEmblem = null;
    target.ivAuthLetter = null;
    target.ivAuthLetterExample = null;
    target.llOtherInfo = null;
    target.ivBusinessLicense = null;
    target.llBusinessLicense = null;
    target.tvAuthLetterExample = null;
    target.etBankNum = null;
    target.llBankNum = null;
    target.llIdCard = null;
    target.llAuthLetter = null;
    target.cbIsLegal = null;
    target.llLegalIdCard = null;
    target.tvLegalCardTypeDesc = null;
    target.ivLegalIdCardHead = null;
    target.ivLegalIdCardEmblem = null;
    target.etBankName = null;
    target.ivLegalCoveringLetter = null;
    target.llLegalCoveringLetter = null;
    target.ivWxLogo = null;
    target.tvCare = null;

    // The listeners are removed because each one holds a reference to the activity. These fields
    // are never null here, since a finished constructor has assigned all of them.
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    tvFirstNextClickView.setOnClickListener(null);
    tvFirstNextClickView = null;
    tvCompanyTypeClickView.setOnClickListener(null);
    tvCompanyTypeClickView = null;
    tvSecondNextClickView.setOnClickListener(null);
    tvSecondNextClickView = null;
    tvThirdNextClickView.setOnClickListener(null);
    tvThirdNextClickView = null;
    tvBankAccountTypeClickView.setOnClickListener(null);
    tvBankAccountTypeClickView = null;
    tvBankClickView.setOnClickListener(null);
    tvBankClickView = null;
    tvProvinceCodeClickView.setOnClickListener(null);
    tvProvinceCodeClickView = null;
    tvCityCodeClickView.setOnClickListener(null);
    tvCityCodeClickView = null;
    tvBranchBankClickView.setOnClickListener(null);
    tvBranchBankClickView = null;
    tvFourthNextClickView.setOnClickListener(null);
    tvFourthNextClickView = null;
    tvCardTypeClickView.setOnClickListener(null);
    tvCardTypeClickView = null;
    ivIdCardHeadClickView.setOnClickListener(null);
    ivIdCardHeadClickView = null;
    ivIdCardEmblemClickView.setOnClickListener(null);
    ivIdCardEmblemClickView = null;
    ivAuthLetterClickView.setOnClickListener(null);
    ivAuthLetterClickView = null;
    ivAuthLetterExampleClickView.setOnClickListener(null);
    ivAuthLetterExampleClickView = null;
    ivBusinessLicenseClickView.setOnClickListener(null);
    ivBusinessLicenseClickView = null;
    tvAuthLetterExampleClickView.setOnClickListener(null);
    tvAuthLetterExampleClickView = null;
    llBankNumClickView.setOnClickListener(null);
    llBankNumClickView = null;
    ivLegalIdCardHeadClickView.setOnClickListener(null);
    ivLegalIdCardHeadClickView = null;
    ivLegalIdCardEmblemClickView.setOnClickListener(null);
    ivLegalIdCardEmblemClickView = null;
    ivLegalCoveringLetterClickView.setOnClickListener(null);
    ivLegalCoveringLetterClickView = null;
    tvCareClickView.setOnClickListener(null);
    tvCareClickView = null;
    // The four click-only views are cleaned up just like the others, and this is the only place
    // they are released.
    tvSecondLastClickView.setOnClickListener(null);
    tvSecondLastClickView = null;
    tvThirdLastClickView.setOnClickListener(null);
    tvThirdLastClickView = null;
    tvFourthLastClickView.setOnClickListener(null);
    tvFourthLastClickView = null;
    tvAuthLetterSecondExampleClickView.setOnClickListener(null);
    tvAuthLetterSecondExampleClickView = null;
  }
}
