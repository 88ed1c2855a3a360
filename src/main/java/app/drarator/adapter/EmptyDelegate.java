/*
 * Item type 1 inflates provide_empty_layout and binds no data to it.
 */
package app.drarator.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.novel.qing.free.bang.R;
import com.web.ibook.entity.DraraTorEntity;

public class EmptyDelegate extends DelegateAdapter<DraraTorEntity.DataBean, BaseViewHolder> {

    /**
     * Nothing to bind; the layout shows as inflated.
     */
    @Override
    public void convert(BaseViewHolder holder, DraraTorEntity.DataBean item, int position) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.provide_empty_layout;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
