// Stand-in for Kuaishou's content SDK tube ThemeConfig: the series pages' colors (light theme).
package com.kwad.components.ct.tube.theme;

public class ThemeConfig {

    public int channelDetailBackground = 0xFFFFFFFF;
    public int channelDetailBackIcon;
    public int channelDetailTitleColor = 0xFF222222;
    public int channelDetailDividerColor = 0xFFEEEEEE;
    public int historyNameColor = 0xFF222222;
    public int historyDescColor = 0xFF9C9C9C;
    public int historyInfoColor = 0xFF9C9C9C;
    public int panelBackground = 0xFFFFFFFF;
    public int dividerBackground = 0xFFEEEEEE;
    public int titleTextColor = 0xFF222222;
    public int collapseArrowImage;
    public int groupTitleTextColor = 0xFF222222;
}
