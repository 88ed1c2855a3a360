package com.web.ibook.ui.fragment;

/**
 * 女频: the male channel's feed, layout and bindings for the female gender.
 */
public class FemaleFragment extends MaleFragment {

    public FemaleFragment() {
        // These run after MaleFragment's constructor, so they replace the values it set.
        gender = "1";
        sourceTag = "女频";
    }
}
