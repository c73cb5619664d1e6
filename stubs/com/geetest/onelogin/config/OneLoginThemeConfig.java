// Stand-in for GeeTest OneLogin (one-tap phone-number login), written from the app's calls; no carrier is reached.
package com.geetest.onelogin.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Look of the login page. The Builder's setters only record their arguments by setter name.
 */
public class OneLoginThemeConfig {
    /**
     * The recorded arguments are never read back in this stub, so no setting changes anything on
     * screen, unlike the GeeTest SDK, where this config shapes the one-tap login page.
     */
    private final Map<String, Object[]> values;

    private OneLoginThemeConfig(Map<String, Object[]> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object[]> values = new LinkedHashMap<>();

        private Builder put(String name, Object... args) {
            values.put(name, args);
            return this;
        }

        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean isLight) {
            return put("setStatusBar", color, style, isLight);
        }

        public Builder setAuthNavLayout(int color, int height, boolean hidden, boolean transparent) {
            return put("setAuthNavLayout", color, height, hidden, transparent);
        }

        public Builder setLogoImgView(String imgPath, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return put("setLogoImgView", imgPath, width, height, hidden, offsetY, offsetBottomY, offsetX);
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return put("setNumberView", color, size, offsetY, offsetBottomY, offsetX);
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return put("setSwitchView", text, color, size, hidden, offsetY, offsetBottomY, offsetX);
        }

        public Builder setSlogan(boolean hidden) {
            return put("setSlogan", hidden);
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return put("setSloganView", color, size, offsetY, offsetBottomY, offsetX);
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottomY, int offsetX, boolean isTextCenter) {
            return put("setPrivacyLayout", width, offsetY, offsetBottomY, offsetX, isTextCenter);
        }

        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean isChecked, int width, int height, int offsetY) {
            return put("setPrivacyCheckBox", unCheckedImgPath, checkedImgPath, isChecked, width, height, offsetY);
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return put("setPrivacyClauseView", baseColor, clauseColor, size);
        }

        public Builder setPrivacyClauseTextStrings(String... texts) {
            return put("setPrivacyClauseTextStrings", (Object[]) texts);
        }

        public Builder setPrivacyAddFrenchQuotes(boolean add) {
            return put("setPrivacyAddFrenchQuotes", add);
        }

        public Builder setPrivacyTextTopMargin(int margin) {
            return put("setPrivacyTextTopMargin", margin);
        }

        public Builder setPrivacyUnCheckedToastText(boolean show, String text) {
            return put("setPrivacyUnCheckedToastText", show, text);
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            return put("setLogBtnTextView", text, color, size);
        }

        public Builder setLogBtnLayout(String imgPath, String unCheckedImgPath, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return put("setLogBtnLayout", imgPath, unCheckedImgPath, width, height, offsetY, offsetBottomY, offsetX);
        }

        public Builder setLogBtnDisableIfUnChecked(boolean disable) {
            return put("setLogBtnDisableIfUnChecked", disable);
        }

        public Builder setLogBtnLoadingView(String imgPath, int width, int height, int offsetRightX) {
            return put("setLogBtnLoadingView", imgPath, width, height, offsetRightX);
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig(new LinkedHashMap<>(values));
        }
    }
}
