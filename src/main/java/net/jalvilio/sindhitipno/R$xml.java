package net.jalvilio.sindhitipno;

/**
 * Holds the IDs of the XML resources, type 0x14 in the same 0xPPTTEEEE layout. The nine entries
 * run from image_share_filepaths at 0x7f140000 to standalone_badge_offset at 0x7f140008.
 */
public final class R$xml {
    public static final int image_share_filepaths=0x7f140000;
    public static final int pref_general=0x7f140001;
    public static final int root_preferences=0x7f140002;
    public static final int searchable=0x7f140003;
    public static final int standalone_badge=0x7f140004;
    public static final int standalone_badge_gravity_bottom_end=0x7f140005;
    public static final int standalone_badge_gravity_bottom_start=0x7f140006;
    public static final int standalone_badge_gravity_top_start=0x7f140007;
    public static final int standalone_badge_offset=0x7f140008;

    /**
     * Private so no instances can be made.
     */
    private R$xml() {}
}
