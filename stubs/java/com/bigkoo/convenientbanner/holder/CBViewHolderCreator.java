/*
 * Stand-in for bigkoo ConvenientBanner 2.0.x (no registry serves it): makes one page holder per page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
