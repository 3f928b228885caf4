// Stand-in for Kuaishou's content SDK ScrollWidgetHost: the page callback of a scrolling panel.
package com.kwad.components.core.widget.page;

public class ScrollWidgetHost extends PageCallback {
}
