/*
 * Small working replacement for SmartRefreshLayout's SpinnerStyle: how a header or footer moves
 * while the content is pulled.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves along with the content (the header is pulled in from above, the footer from below). */
    Translate,
    /** Stays in place and is uncovered as the content moves. */
    FixedBehind,
    /** Stays in place above the content. */
    FixedFront,
    /** Stretches with the pulled distance. */
    Scale,
    /** Fills the whole layout. */
    MatchLayout
}
