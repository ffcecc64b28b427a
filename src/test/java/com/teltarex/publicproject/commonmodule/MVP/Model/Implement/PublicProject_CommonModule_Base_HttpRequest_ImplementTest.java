package com.teltarex.publicproject.commonmodule.MVP.Model.Implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpRequestMethod;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.teltarex.publicproject.commonmodule.PublicProjectTests;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

/**
 * The HTTP client every module's model goes through: a service key ("KEY#false") is posted to
 * the gateway, a full address as it is; the envelope's success and msg reach the listener.
 */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_Base_HttpRequest_ImplementTest {

    /** One request; waits for its answer: {success, msg, data}. */
    private static Object[] request(FragmentActivity context, String url, Map<String, Object> params) {
        Object[] answer = new Object[3];
        new PublicProject_CommonModule_Base_HttpRequest_Implement().requestData(context, url, params, (isSucc, msg, bean) -> {
            answer[0] = isSucc;
            answer[1] = msg;
            answer[2] = bean;
        }, false, PublicProject_CommonModule_HttpRequestMethod.POST);
        assertTrue(AppTestSupport.waitUntil(() -> answer[0] != null, 8000));
        return answer;
    }

    /** Nothing answering at the address: the listener gets false and the client's own message. */
    @Test
    public void unreachableServerGivesTheNetworkFailureMessage() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Object[] answer = request(PublicProjectTests.host(), "http://127.0.0.1:" + port + "/gateway", new HashMap<>());
        assertEquals(false, answer[0]);
        assertEquals("网络请求失败，请检查网络", answer[1]);
    }

    /**
     * The session is the last successful login's: a refused login passes the gateway's message
     * on and leaves the session as it was.
     */
    @Test
    public void refusedLoginKeepsTheSession() throws Exception {
        String mobile = PublicProjectTests.loggedInMember(false);
        FragmentActivity context = PublicProjectTests.host();
        Map<String, Object> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("pswd", "wrong123");
        Object[] refused = request(context, "DDT_TC_MEMBER_LOGIN#false", login);
        assertEquals(false, refused[0]);
        assertEquals("账号或密码错误", refused[1]);

        Object[] info = request(context, "DDT_TC_MEMBER_INFO#false", new HashMap<>());
        assertEquals(true, info[0]);
        JSONObject member = JSONObject.parseObject(((PublicProject_CommonModule_RequestBean) info[2]).getData().toString());
        assertEquals(mobile, member.getString("mobile"));
    }
}
