// Stand-in for Kuaishou's SDK AdTemplate: one item of a feed.
package com.kwad.sdk.core.response.model;

public class AdTemplate {

    public boolean mHasSelected;
}
