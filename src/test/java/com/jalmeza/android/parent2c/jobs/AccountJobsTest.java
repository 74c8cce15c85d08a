/*
 * Drives the account screens end to end under Robolectric, against the StubServer that AppRunner
 * starts. Each test starts a screen from an intent and works it through its views, or prepares the
 * account directly through ApiService, or both. It then checks the next started intent, the
 * AppContext session and what the server now holds. Server answers arrive asynchronously, so the
 * tests wait through AppRunner.waitUntil with a 10-second limit instead of fixed sleeps. Each test
 * uses its own phone number because the server keeps accounts and codes for the whole run. WeChat
 * is simulated by installing a package signed with the certificate the SDK checks, then sending
 * the SDK's own reply intent.
 */
package com.jalmeza.android.parent2c.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.enter.SelectBirthDayActivity;
import com.jalmeza.android.parent2c.activity.enter.SelectGenderActivity;
import com.jalmeza.android.parent2c.activity.enter.SelectStatusActivity;
import com.jalmeza.android.parent2c.activity.enter.WantToStatusActivity;
import com.jalmeza.android.parent2c.activity.login.FillUserInfoNextActivity;
import com.jalmeza.android.parent2c.activity.login.FillUserinfoCompleteActivity;
import com.jalmeza.android.parent2c.activity.login.ForgetPwdActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.activity.login.LoginPwdActivity;
import com.jalmeza.android.parent2c.activity.userinfo.EditParentInfoActivity;
import com.jalmeza.android.parent2c.activity.userinfo.PwdSetActivity;
import com.jalmeza.android.parent2c.activity.userinfo.SettingActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.LoginOutBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.wxapi.WXEntryActivity;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs: logging in (SMS code, password, WeChat), finishing the account after the first
 * login, the first child, passwords, logging out, and the onboarding wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The toast shown when the server refuses an SMS code; used by both the SMS login test and the
     * forgotten-password screen test.
     */
    private static final String WRONG_CODE = "Wrong verification code";

    /** The WeChat app's public signing certificate, which the WeChat SDK requires of it (as served in the SDK). */
    private static final String WECHAT_CERTIFICATE = ""
            + "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * Started once by AppRunner and reused, so accounts made by earlier tests are still on it.
     */
    private StubServer server;
    private Application app;
    /**
     * A Retrofit client made through the app's NetworkUtils; it sets up accounts and reads back
     * what the screens saved, without going through the UI.
     */
    private ApiService api;

    @Before
    public void setUp() {
        // server() has to run before any screen or API call, because it is what points
        // HttpConfig's server property at the StubServer's URL.
        server = AppRunner.server();
        app = RuntimeEnvironment.getApplication();
        api = NetworkUtils.create(ApiService.class);
    }

    /** Job 4: SMS login; a wrong code is refused; a new account goes on to set its nickname. */
    @Test
    public void smsLoginRefusesAWrongCodeThenOpensAccountSetup() {
        // A number no other test uses, since accounts and SMS codes stay on the server between
        // tests.
        String phone = "13100000401";
        Activity login = AppRunner.start(loginIntent());
        // Asking for a code before the number is typed is refused, and the button stays usable.
        click(login, R.id.get_auth_code_tv);
        // No request has been made yet, so the toast can be read right away without waiting.
        assertEquals(app.getString(R.string.common_str_cellphone_must_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.get_auth_code_tv).isClickable());
        type(login, R.id.cellphone_edt, phone);
        click(login, R.id.get_auth_code_tv);
        // Returns the code the server generated, once the screen has also had time to take the
        // reply.
        String code = awaitCode(phone);

        // A code other than the one sent; the refusal comes back asynchronously, hence awaitToast
        // instead of reading the toast at once.
        type(login, R.id.auth_code_edt, "000000");
        click(login, R.id.login_tv);
        awaitToast(WRONG_CODE);
        assertFalse(AppContext.getInstance().isLogined());

        type(login, R.id.auth_code_edt, code);
        click(login, R.id.login_tv);
        // This account has no nickname yet, so the login leads to the nickname screen and not to
        // Main.
        Intent next = awaitStarted(login);
        assertEquals(FillUserInfoNextActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppContext.getInstance().isLogined());
        UserInfo user = AppContext.getInstance().getUserInfo();
        assertEquals(phone, user.getCellphone());

        // Starting the captured intent opens the screen the app asked for, with the same extras.
        Activity fill = AppRunner.start(next);
        assertEquals(user.getRandom_nickname(), text(fill, R.id.wx_nikename_edt));
        // An SMS login has already proved the phone, so the code row is hidden; in the WeChat test
        // the same row is visible.
        assertEquals(View.GONE, fill.findViewById(R.id.auth_code_rlay).getVisibility());
    }

    /** Job 5: password login; a wrong password is refused; an account with a child opens Main. */
    @Test
    public void passwordLoginRefusesAWrongPasswordThenOpensMain() throws IOException {
        String phone = "13100000501";
        // signIn creates the account with a child through the API. setPassword adds a password the
        // same way. signOutLocally then drops only the phone's session, so the login screens start
        // logged out.
        AppRunner.signIn(phone, "Mia");
        setPassword(phone, "abc12345");
        signOutLocally();

        Activity login = AppRunner.start(loginIntent());
        click(login, R.id.login_pwd_tv);
        // follow starts the intent that the click queued, here the password login screen.
        Activity pwdLogin = AppRunner.follow(login);
        assertTrue(pwdLogin instanceof LoginPwdActivity);
        type(pwdLogin, R.id.cellphone_edt, phone);
        type(pwdLogin, R.id.pwd_edt, "abc99999");
        click(pwdLogin, R.id.login_tv);
        awaitToast("Wrong phone number or password");
        assertFalse(AppContext.getInstance().isLogined());

        type(pwdLogin, R.id.pwd_edt, "abc12345");
        click(pwdLogin, R.id.login_tv);
        Intent next = awaitStarted(pwdLogin);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppContext.getInstance().isLogined());
        // The child that signIn created is the selected child again once the password login
        // restores the session.
        assertEquals("Mia", AppContext.getInstance().getCurrentChoosedChild().getNickname());
    }

    /**
     * Job 6: WeChat login with an account that has no phone yet: the WeChat app answers through
     * WXEntryActivity, the code reaches the login screen, and FillUserInfoNextActivity binds a
     * phone with an SMS code; the new account takes the WeChat nickname.
     */
    @Test
    public void wechatLoginBindsAPhoneToANewAccount() throws IOException {
        String phone = "13100000601";
        // Puts a package on the phone that the SDK accepts as WeChat, so the login button can send
        // its auth request there.
        installWechat();
        Activity login = AppRunner.start(loginIntent());
        click(login, R.id.login_wx_llay);
        // Popping the auth request here keeps it out of awaitStarted below, which must see only
        // the screen that the WeChat reply leads to.
        assertNotNull("the auth request goes to WeChat", shadowOf(login).getNextStartedActivity());

        // Starting the built reply runs WXEntryActivity, which passes the code on to the login
        // screen that is still open.
        AppRunner.start(wechatAnswer("wx_lin"));
        Intent next = awaitStarted(login);
        assertEquals(FillUserInfoNextActivity.class.getName(), next.getComponent().getClassName());
        Activity bind = AppRunner.start(next);
        // Nothing was typed; the nickname comes from the server's data for the code wx_lin.
        assertEquals("Lin's Mum", text(bind, R.id.wx_nikename_edt));
        // A WeChat login has not proved a phone, so the code row is shown here.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.auth_code_rlay).getVisibility());

        type(bind, R.id.cellphone_edt, phone);
        click(bind, R.id.get_auth_code_tv);
        type(bind, R.id.auth_code_edt, awaitCode(phone));
        click(bind, R.id.next_step_tv);
        Intent after = awaitStarted(bind);
        assertEquals(FillUserinfoCompleteActivity.class.getName(), after.getComponent().getClassName());
        assertTrue(AppContext.getInstance().isLogined());
        assertEquals("Lin's Mum", AppContext.getInstance().getUserInfo().getNickname());
        // The server now finds the phone by this WeChat account.
        assertEquals(phone, result(api.getUserInfoByWXLogin(HttpConfig.getEmptyToken(), "wx_lin")).getCellphone());
    }

    /** Job 6, other branch: a WeChat account already bound to a phone logs straight in. */
    @Test
    public void wechatAccountBoundToAPhoneLogsStraightIn() throws IOException {
        String phone = "13100000602";
        AppRunner.signIn(phone, "Noah");
        // Binds wx_chen to this phone directly on the server: a bind-type SMS code, then a
        // password-grant token request carrying that code and wechat_auth_code.
        Map<String, String> code = HttpConfig.getEmptyToken();
        code.put("cellphone", phone);
        code.put("type", "bind");
        result(api.sendSMSCode(HttpConfig.getClientTokenHeaderMap(), code));
        Map<String, String> bind = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
        bind.put("cellphone", phone);
        bind.put("code", server.lastSmsCode(phone));
        bind.put("wechat_auth_code", "wx_chen");
        result(api.refreshToken(HttpConfig.getClientTokenHeaderMap(), bind));
        // Only the phone's session is dropped; the binding stays on the server, so the WeChat
        // login below finds the account.
        signOutLocally();

        installWechat();
        // This branch starts from LoginPwdActivity, which has the same WeChat button.
        Activity pwdLogin = AppRunner.start(new Intent(app, LoginPwdActivity.class));
        click(pwdLogin, R.id.login_wx_llay);
        assertNotNull("the auth request goes to WeChat", shadowOf(pwdLogin).getNextStartedActivity());
        AppRunner.start(wechatAnswer("wx_chen"));
        Intent next = awaitStarted(pwdLogin);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppContext.getInstance().isLogined());
        assertEquals(phone, AppContext.getInstance().getUserInfo().getCellphone());
        assertEquals("Noah", AppContext.getInstance().getCurrentChoosedChild().getNickname());
    }

    /** Job 7: after the first login the parent sets a nickname and an avatar, then goes on to the child. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's mode: the picked photo is decoded natively
    public void firstLoginSetsNicknameAndAvatar() throws IOException {
        String phone = "13100000701";
        // No child name, so the account has neither nickname nor child, the state a first login
        // leaves.
        UserInfo info = AppRunner.signIn(phone, null);
        Intent intent = new Intent(app, FillUserInfoNextActivity.class);
        // The account in USERINFO comes from signIn above; FROM_FLAG marks the login path the
        // screen was opened from.
        intent.putExtra("FROM_FLAG", "FROM_FLAG_LOGIN");
        intent.putExtra("USERINFO", info);
        Activity fill = AppRunner.start(intent);

        type(fill, R.id.wx_nikename_edt, "Ruby's Dad");
        // Granted first, so reading the picked photo is not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Makes the pick intent resolve to a gallery activity, so the chooser's gallery option has
        // somewhere to go.
        installGallery(pick);
        click(fill, R.id.head_iv);
        Dialog chooser = ShadowDialog.getLatestDialog();
        // toolbar_bottom_tv is the dialog's gallery choice; the ACTION_PICK check below confirms
        // that.
        chooser.findViewById(R.id.toolbar_bottom_tv).performClick();
        ShadowActivity.IntentForResult picking = shadowOf(fill).peekNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picking.intent.getAction());
        File photo = photo();
        // Hands the PNG from photo() back as the gallery's result, as a file URI.
        shadowOf(fill).receiveResult(picking.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Pops the activity that the app starts after taking the picture, so that later
        // awaitStarted calls see only the next-step screen.
        shadowOf(fill).getNextStartedActivity();
        // The upload to the server is asynchronous; its success toast is the sign that the avatar
        // is stored.
        awaitToast(app.getString(R.string.common_str_head_upload_success));

        click(fill, R.id.next_step_tv);
        Intent next = awaitStarted(fill);
        assertEquals(FillUserinfoCompleteActivity.class.getName(), next.getComponent().getClassName());
        UserInfo saved = result(api.getUserInfo(HttpConfig.getAccessTokenMap(), HttpConfig.getEmptyToken()));
        assertEquals("Ruby's Dad", saved.getNickname());
        // The saved head must be a URL under the StubServer's files/user/ path, which shows the
        // upload went there; on failure the message is the actual value.
        assertTrue(saved.getHead(), saved.getHead().startsWith(server.url() + "files/user/"));
    }

    /** Job 8: a logged-in parent without a child creates the first one; Main shows it. */
    @Test
    public void firstChildIsCreatedAndShownOnMain() throws IOException {
        String phone = "13100000801";
        // A nickname but no child, so the SMS login below lands on the child form and not on the
        // nickname screen.
        UserInfo info = AppRunner.signIn(phone, null);
        Map<String, String> nickname = HttpConfig.getEmptyToken();
        nickname.put("nickname", "Ella's Mum");
        result(api.updateUserinfo(HttpConfig.getAccessTokenMap(), nickname));
        signOutLocally();

        Activity login = AppRunner.start(loginIntent());
        type(login, R.id.cellphone_edt, phone);
        click(login, R.id.get_auth_code_tv);
        type(login, R.id.auth_code_edt, awaitCode(phone));
        click(login, R.id.login_tv);
        Intent next = awaitStarted(login);
        assertEquals(FillUserinfoCompleteActivity.class.getName(), next.getComponent().getClassName());

        Activity child = AppRunner.start(next);
        type(child, R.id.nikename_edt, "Ella");
        click(child, R.id.gender_tv);
        // The gender dialog's toolbar_bottom_tv choice is what the server later holds as gender 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.toolbar_bottom_tv).performClick();
        click(child, R.id.birth_tv);
        // Accepts the date the birthday picker opens with.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        click(child, R.id.submit_tv);
        Intent main = awaitStarted(child);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Read back over the API, so the checks below see what the server stored, not what the
        // form shows.
        List<ChildInfoBean> children = result(api.getUserInfo(HttpConfig.getAccessTokenMap(), HttpConfig.getEmptyToken())).getChild();
        assertEquals(1, children.size());
        assertEquals("Ella", children.get(0).getNickname());
        assertEquals(2, children.get(0).getGender());
        assertEquals("10", children.get(0).getIdentity());
        // Main starts only after the server has the child, so its header can show the new child's
        // nickname.
        Activity home = AppRunner.start(main);
        assertEquals("Ella", text(home, R.id.child_nick_name_tv));
    }

    /** The child form refuses a child without a gender, and nothing reaches the server. */
    @Test
    public void childFormRefusesAMissingGender() throws IOException {
        // A number of its own, apart from the first-child test, since the server keeps both
        // accounts.
        UserInfo info = AppRunner.signIn("13100000802", null);
        Intent intent = new Intent(app, FillUserinfoCompleteActivity.class);
        intent.putExtra("USERINFO", info);
        Activity child = AppRunner.start(intent);
        type(child, R.id.nikename_edt, "Finn");
        click(child, R.id.submit_tv);
        // The check runs on the phone, so the toast is already there when click returns.
        assertEquals(app.getString(R.string.common_str_child_gender_not_empty), ShadowToast.getTextOfLatestToast());
        // No started screen and an empty child list on the server show the form stopped before any
        // request.
        assertNull(shadowOf(child).getNextStartedActivity());
        assertTrue(result(api.getUserInfo(HttpConfig.getAccessTokenMap(), HttpConfig.getEmptyToken())).getChild().isEmpty());
    }

    /** Job 9: "forgot password" on the password login resets it with an SMS code; the new one logs in. */
    @Test
    public void forgottenPasswordIsResetThenUsedToLogIn() throws IOException {
        String phone = "13100000901";
        AppRunner.signIn(phone, "Leo");
        signOutLocally();

        Activity pwdLogin = AppRunner.start(new Intent(app, LoginPwdActivity.class));
        type(pwdLogin, R.id.cellphone_edt, phone);
        click(pwdLogin, R.id.forget_pwd_tv);
        Activity reset = AppRunner.follow(pwdLogin);
        assertTrue(reset instanceof PwdSetActivity);
        type(reset, R.id.cellphone_edt, phone);
        click(reset, R.id.get_auth_code_tv);
        type(reset, R.id.auth_code_edt, awaitCode(phone));
        type(reset, R.id.pwd_edt, "new12345");
        type(reset, R.id.repwd_edt, "new12345");
        click(reset, R.id.login_tv);
        // The next screen starts only after the server accepted the reset, so the success toast is
        // already the latest one by then.
        Intent next = awaitStarted(reset);
        assertEquals(app.getString(R.string.common_str_pwd_set_success), ShadowToast.getTextOfLatestToast());

        // The reset leads back to the password login, where the new password is then used.
        Activity again = AppRunner.start(next);
        assertTrue(again instanceof LoginPwdActivity);
        type(again, R.id.cellphone_edt, phone);
        type(again, R.id.pwd_edt, "new12345");
        click(again, R.id.login_tv);
        Intent main = awaitStarted(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AppContext.getInstance().isLogined());
    }

    /** A code to reset the password of a number without an account is refused. */
    @Test
    public void resetCodeForANumberWithoutAccountIsRefused() {
        // The type extra is given as 1 here; the number has never signed in, so there is no
        // account for it.
        Activity reset = AppRunner.start(new Intent(app, PwdSetActivity.class).putExtra("type", 1));
        type(reset, R.id.cellphone_edt, "13100000902");
        click(reset, R.id.get_auth_code_tv);
        awaitToast("This number has no account");
        // lastSmsCode stays null, which shows the server refused before sending any code.
        assertNull(server.lastSmsCode("13100000902"));
    }

    /** Job 10: a logged-in parent sets a password from the profile; it then logs in. */
    @Test
    public void loggedInParentSetsAPassword() throws IOException {
        String phone = "13100001001";
        AppRunner.signIn(phone, "Ivy");
        Activity profile = AppRunner.start(new Intent(app, EditParentInfoActivity.class));
        // The row starts out showing has_nosetting, so the later has_setting text proves the
        // result refreshed it.
        assertEquals(app.getString(R.string.common_str_has_nosetting), text(profile, R.id.member_details_nothing_tv));

        click(profile, R.id.aty_member_details_setpwd_llay);
        // Peeked, not popped, so follow below can still start the intent; the request is kept for
        // receiveResult later.
        ShadowActivity.IntentForResult opened = shadowOf(profile).peekNextStartedActivityForResult();
        Activity set = AppRunner.follow(profile);
        // The screen fills in the signed-in number itself, masked: 13100001001 shows as
        // 131****1001, the first three and last four digits.
        assertEquals("131****1001", text(set, R.id.cellphone_edt));
        click(set, R.id.get_auth_code_tv);
        type(set, R.id.auth_code_edt, awaitCode(phone));
        type(set, R.id.pwd_edt, "ivy12345");
        type(set, R.id.repwd_edt, "ivy12345");
        click(set, R.id.login_tv);
        // isFinishing is the sign that the request has come back; the result code then shows it
        // succeeded.
        AppRunner.waitUntil("the password screen closes", set::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // The two screens run as separate controllers, so the result is handed to the profile by
        // hand, matched to the original request.
        shadowOf(profile).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.common_str_has_setting), text(profile, R.id.member_details_nothing_tv));

        // Logs in over the API with the new password; a token in the answer proves the server
        // stored it.
        Map<String, String> login = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
        login.put("cellphone", phone);
        login.put("password", "ivy12345");
        assertNotNull(result(api.refreshToken(HttpConfig.getClientTokenHeaderMap(), login)).getAccess_token());
    }

    /** Job 11: logging out in the settings clears the session and push, tells the app, and opens Main on tab 0. */
    @Test
    public void logoutClearsSessionAndPushThenOpensMainOnTabZero() throws IOException {
        AppRunner.signIn("13100001101", "Ada");
        // Kept to check that the guest child left after logout has the same birthday.
        long birthday = AppContext.getInstance().getCurrentChoosedChild().getBirthday();
        AppRunner.start(new Intent(app, MainActivity.class));
        Activity settings = AppRunner.start(new Intent(app, SettingActivity.class));
        assertFalse("push registered while logged in", XGPushConfig.getToken(app).isEmpty());
        LogoutWatcher watcher = new LogoutWatcher();
        // Registered only around the click and removed in finally, so a failing click does not
        // leave the watcher on the default bus for later tests.
        EventBus.getDefault().register(watcher);
        try {
            assertEquals(View.VISIBLE, settings.findViewById(R.id.logout_tv).getVisibility());
            click(settings, R.id.logout_tv);
            // Lets the logout's queued work and the bus delivery finish before the checks.
            AppRunner.idle(300);
        } finally {
            EventBus.getDefault().unregister(watcher);
        }
        assertTrue(watcher.told);
        assertFalse(AppContext.getInstance().isLogined());
        assertNull(AppContext.getInstance().getUserInfo());
        ChildInfoBean guest = AppContext.getInstance().getCurrentChoosedChild();
        assertEquals("0", guest.getClient_child_id());
        assertEquals(birthday, guest.getBirthday());
        assertTrue("push unregistered", XGPushConfig.getToken(app).isEmpty());
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default -1 makes a missing extra fail instead of passing as 0.
        assertEquals(0, next.getIntExtra("choosedTabIndex", -1));
        Activity home = AppRunner.start(next);
        // The selected today_btn is how the home screen shows tab 0.
        assertTrue(home.findViewById(R.id.today_btn).isSelected());
    }

    /** Job 42: the onboarding wizard: baby gender, birthday, parent, one questionnaire answer, then Main. */
    @Test
    public void onboardingWizardAnswersTheQuestionnaireThenOpensMain() throws Exception {
        // No sign-in: the wizard runs as a guest, which is why the answer is later looked for
        // among client-made answers.
        Intent first = new Intent(app, SelectGenderActivity.class).putExtra("type", SelectGenderActivity.TYPE_BABY);
        Activity babyGender = AppRunner.start(first);
        click(babyGender, R.id.boy_iv);
        // Idling 700 ms lets the screen queue its next intent before follow reads it; follow
        // returns null if nothing was queued yet.
        AppRunner.idle(700);
        Activity birthday = AppRunner.follow(babyGender);
        assertTrue(birthday instanceof SelectBirthDayActivity);
        click(birthday, R.id.next_iv);
        Activity parent = AppRunner.follow(birthday);
        assertTrue(parent instanceof SelectGenderActivity);
        click(parent, R.id.girl_iv);
        AppRunner.idle(700);
        Activity status = AppRunner.follow(parent);
        assertTrue(status instanceof SelectStatusActivity);

        RadioGroup choices = status.findViewById(R.id.status_rg);
        // The choices are built from the questionnaire the server returns, so the group stays
        // empty until that reply arrives.
        AppRunner.waitUntil("the questionnaire", () -> choices.getChildCount() > 0, 10000);
        assertEquals("What would you most like help with?", text(status, R.id.title_tv));
        // Index 2 is the third option; the label check below guards against a change in the
        // server's order.
        RadioButton eating = (RadioButton) choices.getChildAt(2);
        assertEquals("Eating", eating.getText().toString());
        eating.performClick();
        click(status, R.id.next_iv);
        Activity want = AppRunner.follow(status);
        assertTrue(want instanceof WantToStatusActivity);
        // The answer reaches the server in the background; the test polls the server's own state
        // until item 112 has a client-made answer.
        AppRunner.waitUntil("the answer on the server", () -> answeredByAGuest("112"), 10000);

        click(want, R.id.next_iv);
        // Read without waiting, since the last wizard screen opens Main directly on the click.
        Intent main = shadowOf(want).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The guest's user in AppContext holds the wizard's picks: the parent's girl pick as
        // gender 2, the child's boy pick as gender 1.
        UserInfo guest = AppContext.getInstance().getUserInfo();
        assertEquals(2, guest.getGender());
        assertEquals(1, guest.getChild().get(0).getGender());
        assertTrue(guest.getChild().get(0).getBirthday() > 0);
    }

    /** Job 43: the forgotten-password screen: a wrong code is refused, the right one sets the password. */
    @Test
    public void forgetPasswordScreenResetsWithTheSmsCode() throws IOException {
        String phone = "13100004301";
        AppRunner.signIn(phone, "Kai");
        signOutLocally();
        // phoneno is the extra the screen fills the number field from.
        Activity forget = AppRunner.start(new Intent(app, ForgetPwdActivity.class).putExtra("phoneno", phone));
        assertEquals(phone, text(forget, R.id.cellphone_edt));
        click(forget, R.id.get_auth_code_tv);
        String code = awaitCode(phone);
        // Every other field is valid, so the refusal can only come from the code.
        type(forget, R.id.auth_code_edt, "000000");
        type(forget, R.id.pwd_edt, "kai12345");
        type(forget, R.id.repwd_edt, "kai12345");
        click(forget, R.id.submit_tv);
        awaitToast(WRONG_CODE);

        // Only the code is corrected; the password fields keep their earlier values.
        type(forget, R.id.auth_code_edt, code);
        click(forget, R.id.submit_tv);
        Intent next = awaitStarted(forget);
        assertEquals(LoginPwdActivity.class.getName(), next.getComponent().getClassName());
        Map<String, String> login = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
        login.put("cellphone", phone);
        login.put("password", "kai12345");
        assertNotNull(result(api.refreshToken(HttpConfig.getClientTokenHeaderMap(), login)).getAccess_token());
    }

    // ---- helpers ----

    /** The intent LoginActivity.open(context, "FROM_FLAG_LOGIN", "") sends. */
    private Intent loginIntent() {
        return new Intent(app, LoginActivity.class).putExtra("FROM_FLAG", "FROM_FLAG_LOGIN").putExtra("FROM_FLAG_GUEST", "");
    }

    /**
     * setText fires the field's text watchers, so screens that react to input update as if the
     * user had typed.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so the assert catches a
        // click that reached nothing.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The code the phone's owner reads from the SMS. */
    private String awaitCode(String phone) {
        // The code is the one the server generated and recorded for this number; the test cannot
        // choose it.
        AppRunner.waitUntil("an SMS code to " + phone, () -> server.lastSmsCode(phone) != null, 10000);
        AppRunner.idle(100); // the answer reaches the screen, and its buttons take clicks again
        return server.lastSmsCode(phone);
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared, polled after each 50 ms of idling, until it matches
        // or 10 s pass.
        AppRunner.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    private static Intent awaitStarted(Activity from) {
        // A one-slot array lets the lambda keep the intent; getNextStartedActivity removes it from
        // the queue, so the first non-null value must be kept.
        Intent[] next = new Intent[1];
        AppRunner.waitUntil("the next screen after " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    /**
     * Runs the call on the test thread; it fails unless the server answered ret_code 200, and uses
     * ret_msg as the failure message.
     */
    private static <T> T result(retrofit2.Call<BaseBean<T>> call) throws IOException {
        BaseBean<T> bean = call.execute().body();
        assertNotNull(bean);
        assertEquals(bean.getRet_msg(), 200, bean.getRet_code());
        return bean.getResult();
    }

    /** Sets the password of the signed-in parent the way PwdSetActivity does. */
    private void setPassword(String phone, String password) throws IOException {
        // A reset-password code sent with the access token, then resetPwd with that code read back
        // from the server.
        Map<String, String> code = HttpConfig.getEmptyToken();
        code.put("cellphone", phone);
        code.put("type", "reset-password");
        result(api.sendSMSCode(HttpConfig.getAccessTokenMap(), code));
        Map<String, String> reset = HttpConfig.getEmptyToken();
        reset.put("cellphone", phone);
        reset.put("password", password);
        reset.put("code", server.lastSmsCode(phone));
        result(api.resetPwd(HttpConfig.getAccessTokenMap(), reset));
    }

    /** The phone forgets the session (as after a reinstall); the server keeps the account. */
    private static void signOutLocally() {
        AppContext context = AppContext.getInstance();
        context.clearAllTokens();
        context.cleanCache("USER_INFO");
        context.cleanCache("CHILD_INFO_BEAN");
    }

    /** The WeChat app, signed with the certificate the WeChat SDK checks it by. */
    private void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // The signature bytes are WECHAT_CERTIFICATE, which the SDK compares the installed package
        // against.
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    private void installGallery(Intent pick) {
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.PickActivity";
        // Registering the resolution is enough for the pick intent to count as resolvable; the
        // test answers the pick itself through receiveResult.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, gallery);
    }

    /**
     * The intent the WeChat app sends after the user allowed the login: the SDK's own channel
     * (MMessageActV2, as used from the WeChat side) with SendAuth.Resp.toBundle and the token
     * handleIntent checks. The code names the WeChat account.
     */
    private Intent wechatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks a successful reply; the server matches the code to one of its WeChat
        // accounts.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=";
        args.bundle = bundle;
        // A plain startActivity rather than the default PendingIntent, so the test gets the intent.
        args.launchMode = 0;
        Intent[] sent = new Intent[1];
        // Reports the WeChat package name, so the intent looks as if WeChat sent it, and records
        // startActivity instead of launching anything.
        ContextWrapper wechatApp = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        // A true return and a WXEntryActivity target show that the SDK routed the reply to this
        // app's entry screen.
        assertTrue(MMessageActV2.send(wechatApp, args));
        assertEquals(WXEntryActivity.class.getName(), sent[0].getComponent().getClassName());
        return sent[0];
    }

    private File photo() throws IOException {
        // A 1x1 PNG.
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT);
        // Written to the app's cache directory, so the file URI given back as the pick result
        // points at a file the app can read.
        File file = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        return file;
    }

    /** Whether the server stand-in keeps a guest's answer with this item (State.questionnaireAnswers). */
    @SuppressWarnings("unchecked")
    private boolean answeredByAGuest(String itemId) throws Exception {
        // Reaches the StubServer's private state through reflection.
        Object state = AppRunner.serverState();
        Field answersField = state.getClass().getDeclaredField("questionnaireAnswers");
        answersField.setAccessible(true);
        // Holding the state's lock stops the server answering requests while the list is read.
        synchronized (state) {
            for (Map<String, Object> answer : (List<Map<String, Object>>) answersField.get(state)) {
                if (itemId.equals(answer.get("questionnaire_observation_item_id"))
                        && String.valueOf(answer.get("answered_by")).startsWith("client:")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Listens on the default EventBus for the LoginOutBean that logout posts.
     */
    public static class LogoutWatcher {
        /**
         * Read only after the watcher is unregistered, once the idle has let the event arrive.
         */
        boolean told;

        @Subscribe
        public void onLogout(LoginOutBean bean) {
            told = true;
        }
    }
}
