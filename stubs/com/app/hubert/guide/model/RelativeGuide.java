// Stand-in for NewbieGuide (com.app.hubert.guide), written from the app's calls.
package com.app.hubert.guide.model;

/** A guide view placed next to a highlight; the app passes none (null), so it carries nothing here. */
public class RelativeGuide {
}
