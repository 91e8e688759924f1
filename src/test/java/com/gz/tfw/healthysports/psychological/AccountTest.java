/*
 * Drives the sign-in, address and logout screens end to end against the test backend from
 * AppTestBase. The signed-in state is kept in two places, the static BaseApplication.TOKEN and the
 * USER_TOKEN preference, and the tests check both. Each step works through real activities, and
 * waitUntil waits for the answers from the network.
 */
package com.gz.tfw.healthysports.psychological;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.bean.AddressListData;
import com.gz.tfw.healthysports.psychological.ui.activity.AddAddressActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.SelectAddressActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.SettingActivity;
import com.gz.tfw.healthysports.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signInStoresTheTokenThatTheAppReadsAtStart() {
        signIn();
        String token = BaseApplication.TOKEN;
        assertNotNull(token);
        assertEquals(token, SharedPreferenceUtil.getString(app, "USER_TOKEN"));
        BaseApplication.TOKEN = null;
        app.onCreate();
        assertEquals(token, BaseApplication.TOKEN);
    }

    @Test
    public void addressesAreListedDeletedAddedAndPicked() {
        signIn();
        ActivityController<SelectAddressActivity> screen = Robolectric.buildActivity(SelectAddressActivity.class).setup();
        SelectAddressActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.rlv_address);
        waitUntil(() -> list.getAdapter() != null);
        // Two rows are expected right after signIn. The delete takes the list down to one and the
        // add brings it back to two.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.btn_delete_address).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.btn_add_address).performClick();
        // Robolectric does not switch activities by itself. The list screen is paused and stopped
        // by hand, and AddAddressActivity is built from the intent that next() reads back.
        screen.pause().stop();
        AddAddressActivity add = start(AddAddressActivity.class, next(activity, AddAddressActivity.class));
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000003");
        ((EditText) add.findViewById(R.id.et_address)).setText("广州市天河区体育西路3号");
        add.findViewById(R.id.btn_save_address).performClick();
        waitUntil(add::isFinishing);
        // Bringing the list screen back to the front is what makes it show the added address as a
        // second row.
        screen.restart().start().resume();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        row(list, 1).performClick();
        // Tapping a row ends the screen with result code 10 and passes the row's AddressListData
        // as the serializable extra "param".
        assertEquals(10, shadowOf(activity).getResultCode());
        AddressListData picked = (AddressListData) shadowOf(activity).getResultIntent().getSerializableExtra("param");
        assertEquals("王五", picked.getName());
    }

    @Test
    public void withoutTokenTheAddressScreenAsksNothing() {
        SelectAddressActivity activity = start(SelectAddressActivity.class, null);
        // A null latest dialog means that no dialog appeared at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(((RecyclerView) activity.findViewById(R.id.rlv_address)).getAdapter());
    }

    @Test
    public void refusedTokenListsNoAddress() {
        BaseApplication.TOKEN = "unknown";
        SelectAddressActivity activity = start(SelectAddressActivity.class, null);
        // The latest dialog closing is the sign that the refused answer has been handled. The list
        // must still have no adapter after that.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) activity.findViewById(R.id.rlv_address)).getAdapter());
    }

    @Test
    public void logOutAfterConfirmingClearsTheToken() {
        signIn();
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.btn_exit_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(settings::isFinishing);
        // Logging out must clear both copies of the token, the static field and the stored
        // preference.
        assertNull(BaseApplication.TOKEN);
        assertNull(SharedPreferenceUtil.getString(app, "USER_TOKEN"));
    }
}
