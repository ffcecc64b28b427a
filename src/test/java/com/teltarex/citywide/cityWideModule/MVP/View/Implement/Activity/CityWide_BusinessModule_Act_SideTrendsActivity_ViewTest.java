/*
 * An author registers, seeds a skill, posts a dynamic tied to it through the gateway and reads its
 * stored id back. A fresh member then opens the nearby dynamics screen and finds the row for that
 * dynamic. The row's nickname and text are checked against stored records. The like and the follow
 * are each verified twice: by their toast and by the stored praise or attention record.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_SideTrendsActivity_ViewTest {

    // A provider's dynamic shows in the nearby list with its author's nickname and text;
    // the member likes it and follows its author: the like and the follow are stored
    @Test
    public void browseLikeAndFollow() throws Exception {
        String author = AppLogin.registerFresh();
        String authorToken = CwBizSupport.token(author, AppLogin.PASSWORD);
        String skillId = CwBizSupport.seedSkill(authorToken, "21", "附近的师傅");
        // The nanoTime remainder makes the text unlikely to clash with earlier runs, so the row
        // lookups match this dynamic only.
        String text = "附近动态" + System.nanoTime() % 100000;
        CwBizSupport.call("DDT_TC_DYNAMICS_ADD", AppLogin.params("title", text, "skillId", skillId, "fileType", "1", "filePuth", ""), authorToken);
        // The author was just registered and has posted once, so the first stored dynamics record
        // is the one added above.
        String dynamicId = CwBizSupport.records("dynamics", "mid", CwBizSupport.mid(author)).get(0).getString("id");
        String mobile = CwBizSupport.loginFresh();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "sideTrendsActivity", null);
        assertTrue("shows " + CwBizSupport.texts(a), CwBizSupport.waitShows(a, text));
        // The dynamic was shown earlier by waitShows, so itemShowing only needs to locate its row.
        View item = itemShowing((RecyclerView) a.findViewById(R.id.trends_recycler), text);
        String nick = CwBizSupport.records("member", "mobile", author).get(0).getString("nickName");
        assertEquals(nick, ((TextView) item.findViewById(R.id.user_nickname)).getText().toString());
        assertEquals(text, ((TextView) item.findViewById(R.id.service_describe)).getText().toString());
        item.findViewById(R.id.praise_img).performClick();
        assertTrue("toast " + CwBizSupport.toast(), CwBizSupport.waitToast("点赞成功"));
        // Exactly one praise must point at the dynamic, so both a double like and a missing like
        // fail.
        assertEquals(1, CwBizSupport.records("praise", "objId", dynamicId).size());
        // The row is looked up again after the like instead of reusing the old view, in case the
        // list rebound its children.
        item = itemShowing((RecyclerView) a.findViewById(R.id.trends_recycler), text);
        item.findViewById(R.id.attention_btn).performClick();
        assertTrue("toast " + CwBizSupport.toast(), CwBizSupport.waitToast("关注成功"));
        // The follow is stored under the viewer's member id, with the author's member id as the
        // followed one.
        assertEquals(CwBizSupport.mid(author), CwBizSupport.records("attention", "mid", CwBizSupport.mid(mobile)).get(0).getString("attentionMid"));
    }

    /**
     * Advances the test clock by 20 so that queued layout runs. Then returns the first attached
     * child whose view tree shows the text. Rows that are not laid out are never searched, and
     * when no child matches it fails with an AssertionError.
     */
    private static View itemShowing(RecyclerView list, String text) {
        AppTestSupport.advance(20);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (CwBizSupport.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item shows " + text);
    }
}
