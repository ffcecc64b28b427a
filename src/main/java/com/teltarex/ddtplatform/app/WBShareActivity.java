package com.teltarex.ddtplatform.app;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * Adds no members, so every behaviour comes from the Umeng library's WBShareCallBackActivity.
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
