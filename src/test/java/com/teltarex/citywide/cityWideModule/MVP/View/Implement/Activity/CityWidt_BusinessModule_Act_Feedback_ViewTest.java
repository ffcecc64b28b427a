/*
 * Exercises the feedback form, which sits in a fragment of the feedback activity, so views are
 * found on the fragment's view. The first test checks the empty-text refusal, then that the text,
 * the contact and the untouched type are stored for the member. The second test feeds two
 * image-picker results one after the other. It then checks that the stored image URL field names
 * two uploaded files.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_Feedback_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_Feedback_ViewTest {

    // Feedback typed with a contact on the first tab, the choice left as drawn, is stored
    // for the member with that choice (功能建议); an empty text is refused first with the code's message
    @Test
    public void sendFeedback() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        Activity a = CwBizSupport.open(CwBizSupport.R_ + "FeedbackActivity");
        // The fragment is looked up by class; null means the page was not attached, so this is
        // asserted before its view is used.
        CityWide_BusinessModule_Fra_Feedback_View f = CwBizSupport.fragment((FragmentActivity) a, CityWide_BusinessModule_Fra_Feedback_View.class);
        assertNotNull(f);
        View page = f.getView();
        // Nothing has been typed yet, so the submit must be refused with 请输入意见.
        page.findViewById(R.id.citywideBusinessFraFeedback_issueSubmitBut).performClick();
        assertEquals("请输入意见", CwBizSupport.toast());
        ((TextView) page.findViewById(R.id.citywideBusinessFraFeedback_contentEdit)).setText("希望多一些分类");
        ((TextView) page.findViewById(R.id.citywideBusinessFraFeedback_contact)).setText("12345");
        page.findViewById(R.id.citywideBusinessFraFeedback_issueSubmitBut).performClick();
        // The server replies asynchronously, so the success toast is polled, and the current toast
        // goes into the failure message.
        assertTrue("toast " + CwBizSupport.toast(), CwBizSupport.waitToast("反馈成功！"));
        List<JSONObject> mine = CwBizSupport.records("feedback", "mid", CwBizSupport.mid(mobile));
        assertEquals(1, mine.size());
        assertEquals("希望多一些分类", mine.get(0).getString("content"));
        assertEquals("12345", mine.get(0).getString("mobileOrQQ"));
        // The type choice was never touched, so 功能建议 must be the one preselected.
        assertEquals("功能建议", mine.get(0).getString("fbType"));
    }

    // a picture picked, then another one in a second pick: the feedback carries both
    @Test
    public void sendsThePicturesOfEveryPick() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        Activity a = CwBizSupport.open(CwBizSupport.R_ + "FeedbackActivity");
        View page = CwBizSupport.fragment((FragmentActivity) a, CityWide_BusinessModule_Fra_Feedback_View.class).getView();
        for (int i = 0; i < 2; i++) {
            // Draining before each round keeps getNextStartedActivityForResult on the picker this
            // click starts, not a leftover from the previous round.
            CwBizSupport.drain(a);
            page.findViewById(R.id.add_file_img).performClick();
            // The add button starts the image picker for a result, and its intent is kept so the
            // reply can be delivered to that request.
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            ArrayList<ImageItem> items = new ArrayList<>();
            // A real temporary file gives the form a path that exists when the picture is
            // uploaded.
            items.add(new ImageItem(File.createTempFile("pic", ".jpg").getPath()));
            // A one-item list is handed back with the picker's result code, as a real pick would
            // be. The second round checks that it adds to the first pick rather than replacing it.
            shadowOf(a).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        ((TextView) page.findViewById(R.id.citywideBusinessFraFeedback_contentEdit)).setText("图里是问题");
        page.findViewById(R.id.citywideBusinessFraFeedback_issueSubmitBut).performClick();
        assertTrue("toast " + CwBizSupport.toast(), CwBizSupport.waitToast("反馈成功！"));
        String imgs = CwBizSupport.records("feedback", "mid", CwBizSupport.mid(mobile)).get(0).getString("imgUrl");
        // Counting "files/" in the stored field counts the uploaded URLs: splitting on it gives
        // one more piece than occurrences, so 2 means both pictures were sent.
        assertEquals(imgs, 2, imgs.split("files/").length - 1);
    }
}
