// Stand-in for Kuaishou's content SDK PageVisibleHelper: a page's visibility helper.
package com.kwad.components.core.widget.visible;

public class PageVisibleHelper extends VisibleHelper {

    public boolean isPageVisible() {
        return visible;
    }
}
