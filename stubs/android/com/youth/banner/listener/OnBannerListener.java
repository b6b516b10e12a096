package com.youth.banner.listener;

/**
 * Stands in for com.youth.banner's click listener (Banner 1.4): gets the shown page's position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
