/*
 * Caches the app's color and dimension resources as public static ints so other code can read them
 * without a Context. init turns each color resource into a packed ARGB int. initDp reads the sp
 * sizes and dp_0_5 through dp_10 as whole pixels, then builds every larger dp value by multiplying
 * and adding those few reads. Both methods must run with a Context before any reader uses the
 * fields; until then each field holds the Java default of 0. The state is global and mutable, and
 * a later call overwrites every field that method sets, so the values follow whichever context was
 * passed last.
 */
package com.ellerel.usinglabor.common.constants;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ellerel.usinglabor.R;

/**
 * Every member is static, so one set of values is shared by all callers in the process; the class
 * keeps no per-instance data.
 */
public class ConstantsColor {

    /**
     * These hold resolved color values, not R.color IDs, so they can go straight to APIs that take
     * a color int. Each stays 0 until init runs, and 0 as an ARGB color is fully transparent.
     */
    public static int app_primary_color;
    public static int app_primary_color_0;
    public static int app_primary_color_50;
    public static int app_minor_color;
    public static int hometab_p;
    public static int hometab_p_50;
    public static int hometab_n;
    public static int tab_n;
    public static int tab_p;
    public static int all_bg_color;
    public static int black_title_p;
    public static int black_title_n;
    public static int stroke_color;
    public static int fill_color;
    public static int rv_line_color;
    public static int name_color;
    public static int rv_head_color;
    public static int content_color;
    public static int floor_worker_color;
    public static int role_worker_color;
    public static int role_leader_color;
    public static int role_admin_color;
    public static int yellow_color_6;
    public static int yellow_color_6_20;
    public static int role_contractor_color;
    public static int genfence_stroke_color;
    public static int genfence_stroke_color_50;
    /**
     * Despite the fill name, init reads this field from R.color.genfence_stroke_color_30, and
     * genfence_fill_color_50 from R.color.genfence_stroke_color_15. A change meant for either
     * field has to be made in those stroke resources.
     */
    public static int genfence_fill_color;
    public static int genfence_fill_color_50;
    /**
     * init reads both split_line2_e6 and split_line2 from R.color.split_line2 with the same
     * context, so after it runs the two fields hold the same value.
     */
    public static int split_line2_e6;
    public static int split_line2;

    public static int yellow_color_13;
    public static int red_color_2;
    public static int red_color_7;
    public static int red_color_8;
    public static int red_color_10;
    public static int red_color_12;
    public static int red_color_14;
    public static int red_color_19;
    public static int red_color_22;
    public static int red_color_23;
    public static int red_color_27;
    public static int red_color_28;
    public static int red_color_33;
    public static int red_color_34;
    public static int red_color_44;
    public static int red_color_45;
    public static int red_color_51;
    public static int red_color_55;

    public static int bule_color_8;
    public static int bule_color_4;
    public static int bule_color_10;
    public static int bule_color_18;
    public static int bule_color_23;
    public static int bule_color_27;
    public static int bule_color_40;
    public static int bule_color_41;
    public static int bule_color_50;
    public static int bule_color_63;
    public static int bule_color_65;
    public static int bule_color_68;
    public static int bule_border_color;

    public static int yellow_color_4;
    public static int yellow_color_16;
    public static int yellow_color_20;
    public static int yellow_color_22;
    public static int yellow_color_52;
    public static int yellow_color_53;
    public static int yellow_color_54;
    public static int yellow_color_50;

    public static int purple5_color;
    public static int purple7_color;
    public static int purple8_color;
    public static int purple11_color;
    public static int purple12_color;

    public static int green_color;
    public static int green_color_1;
    public static int green_color_2;
    public static int green_color_3;
    public static int green_color_6;
    public static int green_color_9;

    public static int white_5;
    public static int white_10;
    public static int white_80;
    public static int black_50;
    public static int black_5;


    public static int gray_bg_color;
    public static int gray_color_10;
    public static int gray_color_13;
    public static int gray_color_21;

    public static int brown_color;
    public static int division_line;


    /**
     * ContextCompat.getColor resolves each value against this context's resources and, on newer
     * platform versions, its theme. The cached ints therefore match the configuration of the
     * context passed in; for example, a night-mode context yields night-mode values where the
     * resources define them. No statement reads another field, so their order has no effect.
     * Unlike initDp, this method does not check mContext for null.
     */
    public static void init(Context mContext) {
        app_primary_color = ContextCompat.getColor(mContext, R.color.app_primary_color);
        app_primary_color_0 = ContextCompat.getColor(mContext, R.color.app_primary_color_0);
        app_primary_color_50 = ContextCompat.getColor(mContext, R.color.app_primary_color_50);
        app_minor_color = ContextCompat.getColor(mContext, R.color.app_minor_color);
        hometab_p = ContextCompat.getColor(mContext, R.color.hometab_p);
        hometab_p_50 = ContextCompat.getColor(mContext, R.color.hometab_p_50);
        hometab_n = ContextCompat.getColor(mContext, R.color.hometab_n);
        tab_n = ContextCompat.getColor(mContext, R.color.tab_n);
        tab_p = ContextCompat.getColor(mContext, R.color.tab_p);
        all_bg_color = ContextCompat.getColor(mContext, R.color.all_bg_color);
        black_title_p = ContextCompat.getColor(mContext, R.color.black_title_p);
        black_title_n = ContextCompat.getColor(mContext, R.color.black_title_n);
        stroke_color = ContextCompat.getColor(mContext, R.color.stroke_color);
        fill_color = ContextCompat.getColor(mContext, R.color.fill_color);
        rv_line_color = ContextCompat.getColor(mContext, R.color.rv_line_color);
        name_color = ContextCompat.getColor(mContext, R.color.name_color);
        rv_head_color = ContextCompat.getColor(mContext, R.color.rv_head_color);


        content_color = ContextCompat.getColor(mContext, R.color.content_color);
        floor_worker_color = ContextCompat.getColor(mContext, R.color.floor_worker_color);
        role_worker_color = ContextCompat.getColor(mContext, R.color.role_worker_color);
        role_leader_color = ContextCompat.getColor(mContext, R.color.role_leader_color);
        role_admin_color = ContextCompat.getColor(mContext, R.color.role_admin_color);
        yellow_color_6 = ContextCompat.getColor(mContext, R.color.yellow_color_6);
        yellow_color_6_20 = ContextCompat.getColor(mContext, R.color.yellow_color_6_20);
        role_contractor_color = ContextCompat.getColor(mContext, R.color.role_contractor_color);
        role_contractor_color = ContextCompat.getColor(mContext, R.color.role_contractor_color);

        role_contractor_color = ContextCompat.getColor(mContext, R.color.role_contractor_color);
        genfence_stroke_color = ContextCompat.getColor(mContext, R.color.genfence_stroke_color);
        genfence_stroke_color_50 = ContextCompat.getColor(mContext, R.color.genfence_stroke_color_50);

        // The resource ID here is a stroke color even though the field is a fill color; see the
        // field declarations.
        genfence_fill_color = ContextCompat.getColor(mContext, R.color.genfence_stroke_color_30);
        genfence_fill_color_50 = ContextCompat.getColor(mContext, R.color.genfence_stroke_color_15);
        split_line2_e6 = ContextCompat.getColor(mContext, R.color.split_line2);


        yellow_color_13 = ContextCompat.getColor(mContext, R.color.yellow_color_13);
        red_color_2 = ContextCompat.getColor(mContext, R.color.red_color_2);
        red_color_7 = ContextCompat.getColor(mContext, R.color.red_color_7);
        red_color_8 = ContextCompat.getColor(mContext, R.color.red_color_8);
        red_color_10 = ContextCompat.getColor(mContext, R.color.red_color_10);
        red_color_12 = ContextCompat.getColor(mContext, R.color.red_color_12);
        red_color_19 = ContextCompat.getColor(mContext, R.color.red_color_19);
        red_color_22 = ContextCompat.getColor(mContext, R.color.red_color_22);
        red_color_23 = ContextCompat.getColor(mContext, R.color.red_color_23);
        red_color_27 = ContextCompat.getColor(mContext, R.color.red_color_27);
        red_color_28 = ContextCompat.getColor(mContext, R.color.red_color_28);
        red_color_33 = ContextCompat.getColor(mContext, R.color.red_color_33);
        red_color_34 = ContextCompat.getColor(mContext, R.color.red_color_34);
        red_color_44 = ContextCompat.getColor(mContext, R.color.red_color_44);
        red_color_45 = ContextCompat.getColor(mContext, R.color.red_color_45);
        red_color_51 = ContextCompat.getColor(mContext, R.color.red_color_51);
        red_color_55 = ContextCompat.getColor(mContext, R.color.red_color_55);
        bule_color_8 = ContextCompat.getColor(mContext, R.color.bule_color_8);

        // red_color_14 is set here, after the blue group has started. Its placement changes
        // nothing, because each assignment depends only on the context and its own resource.
        red_color_14 = ContextCompat.getColor(mContext, R.color.red_color_14);
        bule_color_4 = ContextCompat.getColor(mContext, R.color.bule_color_4);
        bule_color_10 = ContextCompat.getColor(mContext, R.color.bule_color_10);
        bule_color_18 = ContextCompat.getColor(mContext, R.color.bule_color_18);
        bule_color_23 = ContextCompat.getColor(mContext, R.color.bule_color_23);
        bule_color_27 = ContextCompat.getColor(mContext, R.color.bule_color_27);
        bule_color_40 = ContextCompat.getColor(mContext, R.color.bule_color_40);
        bule_color_41 = ContextCompat.getColor(mContext, R.color.bule_color_41);
        bule_color_50 = ContextCompat.getColor(mContext, R.color.bule_color_50);
        bule_color_63 = ContextCompat.getColor(mContext, R.color.bule_color_63);
        bule_color_65 = ContextCompat.getColor(mContext, R.color.bule_color_65);
        bule_color_68 = ContextCompat.getColor(mContext, R.color.bule_color_68);
        bule_border_color = ContextCompat.getColor(mContext, R.color.bule_border_color);

        yellow_color_4 = ContextCompat.getColor(mContext, R.color.yellow_color_4);
        yellow_color_16 = ContextCompat.getColor(mContext, R.color.yellow_color_16);
        yellow_color_20 = ContextCompat.getColor(mContext, R.color.yellow_color_20);
        yellow_color_22 = ContextCompat.getColor(mContext, R.color.yellow_color_22);
        yellow_color_50 = ContextCompat.getColor(mContext, R.color.yellow_color_50);
        yellow_color_52 = ContextCompat.getColor(mContext, R.color.yellow_color_52);
        yellow_color_53 = ContextCompat.getColor(mContext, R.color.yellow_color_53);
        yellow_color_54 = ContextCompat.getColor(mContext, R.color.yellow_color_54);
        purple5_color = ContextCompat.getColor(mContext, R.color.purple5_color);
        purple7_color = ContextCompat.getColor(mContext, R.color.purple7_color);
        purple8_color = ContextCompat.getColor(mContext, R.color.purple8_color);
        purple11_color = ContextCompat.getColor(mContext, R.color.purple11_color);
        purple12_color = ContextCompat.getColor(mContext, R.color.purple12_color);
        green_color = ContextCompat.getColor(mContext, R.color.green_color);
        green_color_1 = ContextCompat.getColor(mContext, R.color.green_color_1);
        green_color_2 = ContextCompat.getColor(mContext, R.color.green_color_2);
        green_color_3 = ContextCompat.getColor(mContext, R.color.green_color_3);
        green_color_6 = ContextCompat.getColor(mContext, R.color.green_color_6);
        green_color_9 = ContextCompat.getColor(mContext, R.color.green_color_9);
        white_5 = ContextCompat.getColor(mContext, R.color.white_5);
        white_10 = ContextCompat.getColor(mContext, R.color.white_10);
        white_80 = ContextCompat.getColor(mContext, R.color.white_80);

        black_50 = ContextCompat.getColor(mContext, R.color.black_50);
        black_5 = ContextCompat.getColor(mContext, R.color.black_5);


        gray_bg_color = ContextCompat.getColor(mContext, R.color.gray_bg_color);
        gray_color_10 = ContextCompat.getColor(mContext, R.color.gray_color_10);
        gray_color_13 = ContextCompat.getColor(mContext, R.color.gray_color_13);
        gray_color_21 = ContextCompat.getColor(mContext, R.color.gray_color_21);
        split_line2 = ContextCompat.getColor(mContext, R.color.split_line2);
        division_line = ContextCompat.getColor(mContext, R.color.division_line);
        brown_color = ContextCompat.getColor(mContext, R.color.brown_color);
    }


    /**
     * Dimension fields hold whole pixels for the display of the context given to initDp, which is
     * the only place they are set, and they are 0 until it runs. dp_05 is read from
     * R.dimen.dp_0_5.
     */
    public static int dp_05;
    public static int dp_1;
    /**
     * Not read from a resource: initDp sets it to dp_2 + dp_05. With dp_2 = 5 and dp_05 = 1 that
     * is 6 px.
     */
    public static int dp_2_5;
    public static int dp_2;
    public static int dp_3;
    public static int dp_4;
    public static int dp_5;
    public static int dp_6;
    public static int dp_7;
    public static int dp_8;
    public static int dp_9;
    public static int dp_10;
    public static int dp_11;
    public static int dp_12;
    public static int dp_13;
    public static int dp_14;
    public static int dp_15;
    public static int dp_16;
    public static int dp_17;
    public static int dp_18;
    public static int dp_19;

    public static int dp_20;
    public static int dp_21;
    public static int dp_22;
    public static int dp_23;
    public static int dp_24;
    public static int dp_25;
    public static int dp_27;
    public static int dp_28;
    public static int dp_29;
    public static int dp_30;

    public static int dp_31;
    public static int dp_32;
    public static int dp_33;
    public static int dp_34;
    public static int dp_35;
    public static int dp_36;
    public static int dp_38;
    public static int dp_39;
    /**
     * Apart from dp_05 through dp_10, the sp fields are the only dimension fields initDp reads
     * straight from resources, each from the R.dimen entry of the same name. Like the dp fields,
     * they come back as truncated ints, not floats.
     */
    public static int sp_8;
    public static int sp_11;
    public static int sp_10;
    public static int sp_12;
    public static int sp_13;
    public static int sp_14;
    public static int sp_15;
    public static int sp_20;


    public static int dp_40;
    public static int dp_43;
    public static int dp_44;
    public static int dp_45;
    public static int dp_47;
    public static int dp_48;
    public static int dp_49;
    public static int dp_50;

    public static int dp_62;
    public static int dp_65;
    public static int dp_66;
    public static int dp_69;
    public static int dp_52;
    public static int dp_54;
    public static int dp_56;
    public static int dp_58;
    public static int dp_60;

    public static int dp_87;
    public static int dp_88;
    public static int dp_98;
    public static int dp_70;
    public static int dp_71;
    public static int dp_72;
    public static int dp_73;
    public static int dp_74;
    public static int dp_75;
    public static int dp_76;
    public static int dp_77;
    public static int dp_78;
    public static int dp_79;

    public static int dp_80;
    public static int dp_82;
    public static int dp_84;
    public static int dp_86;
    public static int dp_90;
    public static int dp_92;
    public static int dp_93;
    public static int dp_94;
    public static int dp_96;
    public static int dp_99;
    public static int dp_100;
    public static int dp_101;
    public static int dp_106;
    public static int dp_107;
    public static int dp_110;
    public static int dp_114;
    public static int dp_118;
    public static int dp_120;
    public static int dp_125;
    public static int dp_127;
    public static int dp_128;
    public static int dp_130;
    public static int dp_135;
    public static int dp_139;
    public static int dp_140;
    public static int dp_143;
    public static int dp_150;
    public static int dp_152;
    public static int dp_160;
    public static int dp_170;
    public static int dp_176;
    public static int dp_180;
    public static int dp_182;
    public static int dp_183;
    public static int dp_187;
    public static int dp_190;
    public static int dp_192;
    public static int dp_196;
    public static int dp_200;
    public static int dp_220;
    public static int dp_230;
    public static int dp_233;
    public static int dp_240;
    public static int dp_248;
    public static int dp_250;
    public static int dp_252;
    public static int dp_260;
    public static int dp_263;
    public static int dp_270;
    public static int dp_275;
    public static int dp_280;
    public static int dp_298;
    public static int dp_300;
    public static int dp_305;
    public static int dp_310;
    public static int dp_313;
    public static int dp_315;
    public static int dp_320;
    public static int dp_324;
    public static int dp_327;
    public static int dp_330;
    public static int dp_334;
    public static int dp_340;
    public static int dp_343;
    public static int dp_347;
    public static int dp_360;
    public static int dp_400;

    /**
     * Fills the dimension fields in two phases. First it reads the sp sizes and dp_0_5 through
     * dp_10 with getDimensionPixelOffset, which truncates the pixel value to an int. Then it
     * builds every other dp field by integer arithmetic on those results. Because truncation
     * happens before the arithmetic, a derived value can fall short of what a direct lookup would
     * give. If the dp_10 resource is 26.25 px, dp_10 becomes 26, so dp_100 = 26 * 10 = 260 rather
     * than the 262 that truncating 262.5 would yield.
     */
    public static void initDp(Context mContext) {

        // A null context returns early and leaves every dimension field untouched. Values from an
        // earlier call survive, or stay 0 if there was none, and the caller gets no signal that
        // nothing was set.
        if (mContext == null) {
            return;
        }
        // The sp values go through the same getDimensionPixelOffset call as the dp values, so they
        // too are whole pixels with the fraction dropped.
        sp_8 = mContext.getResources().getDimensionPixelOffset(R.dimen.sp_8);
        sp_10 = mContext.getResources().getDimensionPixelOffset(R.dimen.sp_10);
        sp_11 = mContext.getResources().getDimensionPixelOffset(R.dimen.sp_11);
        sp_12 = mContext.getResources().getDimensionPixelOffset(R.dimen.sp_12);
        sp_13 = mContext.getResources().getDimensionPixelOffset(R.dimen.sp_13);
        sp_14 = mContext.getResources().getDimensionPixelOffset(R.dimen.sp_14);
        sp_15 = mContext.getResources().getDimensionPixelOffset(R.dimen.sp_15);
        sp_20 = mContext.getResources().getDimensionPixelOffset(R.dimen.sp_20);
        // The resource is named dp_0_5 while the field is dp_05. It is truncated like the rest: a
        // 0.75 px resource gives 0, and then dp_2_5 below ends up equal to dp_2.
        dp_05 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_0_5);
        dp_1 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp_2 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        // Reads dp_2 and dp_05, so it must stay after both assignments. Moved earlier, it would
        // add stale values from a previous call or zeros.
        dp_2_5 = dp_2 + dp_05;
        dp_3 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        dp_4 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp_5 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        dp_6 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_6);
        dp_7 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_7);
        dp_8 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        dp_9 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_9);
        // dp_10 is the base of every remaining line, either as a multiplier or as the first term
        // of a sum. It and dp_1 through dp_9 must therefore be assigned before anything below
        // runs.
        dp_10 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        // Values from 11 to 19 are dp_10 plus the matching single-digit field. With dp_10 = 30 and
        // dp_3 = 9, dp_13 comes out as 39.
        dp_11 = dp_10 + dp_1;
        dp_12 = dp_10 + dp_2;
        dp_13 = dp_10 + dp_3;
        dp_14 = dp_10 + dp_4;
        dp_15 = dp_10 + dp_5;
        dp_16 = dp_10 + dp_6;
        dp_17 = dp_10 + dp_7;
        dp_18 = dp_10 + dp_8;
        dp_19 = dp_10 + dp_9;
        // Round tens are dp_10 times the tens count. Most values in between add a single-digit
        // field to a ten set on an earlier line, so that ten must stay above them. With dp_10 = 30
        // and dp_7 = 21, dp_40 = 120 and dp_47 = 120 + 21 = 141.
        dp_20 = dp_10 * 2;
        dp_21 = dp_20 + dp_1;
        dp_22 = dp_20 + dp_2;
        dp_23 = dp_20 + dp_3;
        dp_24 = dp_20 + dp_4;
        dp_25 = dp_20 + dp_5;
        dp_27 = dp_20 + dp_7;
        dp_28 = dp_20 + dp_8;
        dp_29 = dp_20 + dp_9;
        dp_30 = dp_10 * 3;
        dp_31 = dp_30 + dp_1;
        dp_32 = dp_30 + dp_2;
        dp_33 = dp_30 + dp_3;
        dp_34 = dp_30 + dp_4;
        dp_35 = dp_30 + dp_5;
        dp_36 = dp_30 + dp_6;
        dp_38 = dp_30 + dp_8;
        dp_39 = dp_30 + dp_9;
        dp_40 = dp_10 * 4;
        dp_43 = dp_40 + dp_3;
        dp_44 = dp_40 + dp_4;
        dp_45 = dp_40 + dp_5;
        dp_47 = dp_40 + dp_7;
        dp_48 = dp_40 + dp_8;
        dp_49 = dp_40 + dp_9;
        dp_50 = dp_10 * 5;
        dp_52 = dp_50 + dp_2;
        dp_54 = dp_50 + dp_4;
        dp_56 = dp_50 + dp_6;
        dp_58 = dp_50 + dp_8;
        dp_60 = dp_10 * 6;
        dp_62 = dp_60 + dp_2;
        dp_65 = dp_60 + dp_5;
        dp_66 = dp_60 + dp_6;
        dp_69 = dp_60 + dp_9;
        dp_70 = dp_10 * 7;
        dp_71 = dp_70 + dp_1;
        dp_72 = dp_70 + dp_2;
        dp_73 = dp_70 + dp_3;
        dp_74 = dp_70 + dp_4;
        dp_75 = dp_70 + dp_5;
        dp_76 = dp_70 + dp_6;
        dp_77 = dp_70 + dp_7;
        dp_78 = dp_70 + dp_8;
        dp_79 = dp_70 + dp_9;
        dp_80 = dp_10 * 8;
        dp_82 = dp_80 + dp_2;
        dp_84 = dp_80 + dp_4;
        dp_86 = dp_80 + dp_6;
        dp_87 = dp_80 + dp_7;
        dp_88 = dp_80 + dp_8;
        dp_90 = dp_10 * 9;
        dp_92 = dp_90 + dp_2;
        dp_93 = dp_90 + dp_3;
        dp_94 = dp_90 + dp_4;
        dp_96 = dp_90 + dp_6;
        dp_98 = dp_90 + dp_8;
        dp_99 = dp_90 + dp_9;
        dp_100 = dp_10 * 10;
        dp_101 = dp_100 + dp_1;
        dp_106 = dp_100 + dp_6;
        dp_107 = dp_100 + dp_7;
        dp_110 = dp_10 * 11;
        dp_114 = dp_110 + dp_4;
        dp_118 = dp_110 + dp_8;
        dp_120 = dp_10 * 12;
        dp_125 = dp_120 + dp_5;
        dp_127 = dp_120 + dp_7;
        dp_128 = dp_120 + dp_8;
        dp_130 = dp_10 * 13;
        dp_135 = dp_130 + dp_5;
        dp_139 = dp_130 + dp_9;
        dp_140 = dp_10 * 14;
        dp_143 = dp_140 + dp_3;
        dp_150 = dp_10 * 15;
        dp_152 = dp_150 + dp_2;
        dp_160 = dp_10 * 16;
        dp_170 = dp_10 * 17;
        dp_176 = dp_170 + dp_6;
        dp_180 = dp_10 * 18;
        dp_182 = dp_180 + dp_2;
        dp_183 = dp_180 + dp_3;
        dp_187 = dp_180 + dp_7;
        dp_190 = dp_10 * 19;
        dp_192 = dp_190 + dp_2;
        dp_196 = dp_190 + dp_6;
        dp_200 = dp_10 * 20;
        dp_220 = dp_10 * 22;
        dp_230 = dp_10 * 23;
        dp_233 = dp_230 + dp_3;
        dp_240 = dp_10 * 24;
        dp_248 = dp_240 + dp_8;
        dp_250 = dp_10 * 25;
        dp_252 = dp_250 + dp_2;
        dp_260 = dp_10 * 26;
        dp_263 = dp_260 + dp_3;
        dp_270 = dp_10 * 27;
        dp_275 = dp_270 + dp_5;
        dp_280 = dp_10 * 28;
        // There is no dp_290 field, so the ten is computed inline as dp_10 * 29 before adding
        // dp_8. With dp_10 = 30 and dp_8 = 24, the result is 894.
        dp_298 = dp_10 * 29 + dp_8;
        dp_300 = dp_10 * 30;
        dp_305 = dp_300 + dp_5;
        dp_310 = dp_10 * 31;
        dp_313 = dp_310 + dp_3;
        dp_315 = dp_310 + dp_5;
        dp_320 = dp_10 * 32;
        dp_324 = dp_320 + dp_4;
        dp_327 = dp_320 + dp_7;
        dp_330 = dp_10 * 33;
        dp_334 = dp_330 + dp_4;
        dp_340 = dp_10 * 34;
        // Computes dp_10 * 34 directly instead of reading dp_340. This gives the same value,
        // because dp_340 is set on the line above from the same product; dp_347 below does the
        // same with dp_7.
        dp_343 = dp_10 * 34 + dp_3;
        dp_347 = dp_10 * 34 + dp_7;
        dp_360 = dp_10 * 36;
        // The largest derived value, dp_10 * 40. With dp_10 = 30 it is 1200 px, far from int
        // overflow.
        dp_400 = dp_10 * 40;

    }


}
