package com.youth.banner;

/**
 * Stands in for com.youth.banner's page transformers (Banner 1.4); Default swaps pages plainly.
 */
public enum Transformer {
    Default
}
