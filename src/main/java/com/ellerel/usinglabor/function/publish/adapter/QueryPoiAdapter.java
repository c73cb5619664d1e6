/*
 * Shows one map POI search result per row. The first line is the POI title, and the second joins
 * province, city, district and snippet with no separators.
 */
package com.ellerel.usinglabor.function.publish.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class QueryPoiAdapter extends MYBaseQuickAdapter<PoiItem, BaseViewHolder> {
    public QueryPoiAdapter(List<PoiItem> data) {
        super(R.layout.item_query_poi, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.name_tv,item.getTitle()).
                setText(R.id.address_tv, item.getProvinceName() +item.getCityName()+item.getAdName()+ item.getSnippet());


    }

}
