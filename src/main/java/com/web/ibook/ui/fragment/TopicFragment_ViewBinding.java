/*
 * Fills TopicFragment's five view fields from its layout by id and clears them on unbind. The base
 * binding receives the source view's context first. unbind nulls the fields before calling the
 * base unbind, and fails if the bindings were already cleared.
 */
package com.web.ibook.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicFragment_ViewBinding extends BaseDraraTorFragment_ViewBinding {
  /**
   * Kept so unbind can reach the fragment; null after unbind.
   */
  public TopicFragment target;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topicFragment_RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topicFragment_SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_net_error_view, "field 'errorRootLayout'", RelativeLayout.class);
    target.loadingRootLayout = Utils.findRequiredViewAsType(source, R.id.loading_root_layout, "field 'loadingRootLayout'", FrameLayout.class);
    target.backTopImageView = Utils.findRequiredViewAsType(source, R.id.topicFragment_back_top, "field 'backTopImageView'", ImageView.class);
  }

  @Override public void unbind() {
    TopicFragment target = this.target;
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.errorRootLayout = null;
    target.loadingRootLayout = null;
    target.backTopImageView = null;

    super.unbind();
  }
}
