/*
 * Exercises the address book screen: adding an address with the region picker, rejecting a blank
 * detail, editing, picking an address for a caller, and deleting. The list holds a fixed row at
 * position 0 with saved addresses after it, and tapping add opens an inline form at position 1.
 * Every interaction is followed by an idle of the main looper. Saves are confirmed through saved,
 * which waits for the server round trip to show the new detail. A second MyLocationActivity
 * started with set_result_mask checks the result intent that a picked row returns.
 */
package com.lormevo.sysatia.ui.userinfo;

import static com.lormevo.sysatia.Screens.row;
import static com.lormevo.sysatia.Screens.rows;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyLocationActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Clicks a child view of a list row, then runs queued main-looper work so that the click's
     * effects are visible to the next assertion.
     */
    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the first saved address shows this detail, and returns its row. */
    static View saved(Activity book, String detail) throws Exception {
        RecyclerView list = book.findViewById(R.id.location_list);
        // The holder can be null while the list rebinds after a save, so both the holder and its
        // text view are checked before the text is compared.
        Server.waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
            TextView shown = holder == null ? null : (TextView) holder.itemView.findViewById(R.id.location_detail);
            return shown != null && detail.equals(shown.getText().toString());
        });
        // The row is looked up again after the wait, because the holder seen inside the condition
        // is not kept.
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void addressesAreAddedEditedPickedAndDeleted() throws Exception {
        SERVER.logIn("13809000010", "secret10");
        MyLocationActivity book = Robolectric.setupActivity(MyLocationActivity.class);
        // Before anything is added the list holds one row; tapping add makes it two, with the form
        // at position 1.
        rows(book, R.id.location_list, 1);
        click(book, R.id.add);
        View form = row(rows(book, R.id.location_list, 2), 1);
        tap(form, R.id.add_more);
        // The dialog's content root holds the picker layout; its child 2 wraps the province
        // NumberPicker, and its child 0 holds the buttons, whose child 2 is clicked to confirm.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker provinces = (NumberPicker) ((ViewGroup) picker.getChildAt(2)).getChildAt(0);
        assertEquals(31, provinces.getDisplayedValues().length);
        provinces.setValue(Arrays.asList(provinces.getDisplayedValues()).indexOf("河南省"));
        // NumberPicker.setValue does not notify its listener, so the stored listener is fetched by
        // reflection and called by hand, as a user scroll would.
        ReflectionHelpers.<NumberPicker.OnValueChangeListener>getField(provinces, "mOnValueChangeListener")
                .onValueChange(provinces, 0, provinces.getValue());
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The form is fetched again because confirming the picker rebinds the row.
        form = row(rows(book, R.id.location_list, 2), 1);
        assertEquals("河南省-郑州市-中原区", text(form, R.id.add_position));
        ((EditText) form.findViewById(R.id.add_et_content)).setText(" ");
        tap(form, R.id.add_save_text);
        assertEquals(book.getString(R.string.location_add_detail), ShadowToast.getTextOfLatestToast());
        tap(row(rows(book, R.id.location_list, 2), 0), R.id.current_edit_text);
        assertEquals(book.getString(R.string.location_editing_save), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.add_et_content)).setText("农业路1号");
        tap(form, R.id.add_save_text);
        View added = saved(book, "农业路1号");
        // The saved row shows the picked region joined as province-city-district.
        assertEquals("河南省-郑州市-中原区", text(added, R.id.location));

        tap(added, R.id.edit_text);
        form = row(rows(book, R.id.location_list, 2), 1);
        ((EditText) form.findViewById(R.id.add_et_content)).setText("农业路2号");
        tap(form, R.id.add_save_text);
        saved(book, "农业路2号");

        // With set_result_mask the screen acts as a picker: tapping a saved row finishes it with
        // RESULT_OK and that row's city, area and detail as extras, here the edited address.
        Intent selecting = new Intent(RuntimeEnvironment.getApplication(), MyLocationActivity.class).putExtra("set_result_mask", true);
        MyLocationActivity select = Robolectric.buildActivity(MyLocationActivity.class, selecting).setup().get();
        row(rows(select, R.id.location_list, 2), 1).performClick();
        assertTrue(select.isFinishing());
        Intent result = Shadows.shadowOf(select).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
        assertEquals("郑州市", result.getStringExtra("city"));
        assertEquals("中原区", result.getStringExtra("area"));
        assertEquals("农业路2号", result.getStringExtra("detail"));

        // Deleting the saved address brings the list back to its single fixed row.
        tap(saved(book, "农业路2号"), R.id.delete_text);
        rows(book, R.id.location_list, 1);
    }
}
