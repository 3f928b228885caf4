package com.telderix.show;

/**
 * Android XML resource IDs. These use type byte 0x13, not the 0x10 used for strings, so an int
 * taken from this class never equals a string ID. Passing one where the other is expected fails at
 * lookup time, not at compile time.
 */
public final class R$xml {
    /**
     * 2131951616 = 0x7F130000, which is entry 0 of type 0x13.
     */
    public static final int anythink_bk_gdt_file_path = 2131951616;
    public static final int anythink_bk_tt_file_path = 2131951617;
    public static final int bd_file_path = 2131951619;
    public static final int bd_file_paths = 2131951620;
    public static final int gdt_file_path = 2131951622;
    public static final int ksad_file_paths = 2131951623;
    public static final int ksad_wallpaper = 2131951624;
}
