/*
 * Checks two RecyclerView adapters of doctors: the doctors-around-me list and the map's marker
 * list, which share a row layout. The tests cover the row texts, hiding an empty second name, the
 * address and distance formats, the font, the tap observer, how addAll skips doctors already
 * listed, lookup by Id and by AccountNo, and clear. doctor builds doctors with a fixed postal code
 * and city. listOf attaches a list to the activity and lays it out at a fixed size, so rows exist
 * as children and can be read by position. After every change to an adapter the tests call layout
 * again, because rows only change on a layout pass.
 */
package ch.pelnefen.patient.dam.doctorslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelnefen.patient.R;
import ch.pelnefen.patient.dam.map.MapMarkerRecycleListViewAdapter;
import ch.pelnefen.patient.helpers.VFont;
import ch.pelnefen.patient.models.Doctor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoctorsListTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The house number is set only when there is a street, so a null street leaves an address of
     * just postal code and city, as row 1 of the first test expects.
     */
    static Doctor doctor(String id, String accountNo, String name1, String name2, String street, String distance) {
        Doctor doctor = new Doctor();
        doctor.setId(id);
        doctor.setAccountNo(accountNo);
        doctor.setName1(name1);
        doctor.setName2(name2);
        doctor.setStreet(street);
        doctor.setHouseNumber(street == null ? null : "5");
        doctor.setPostalCode("3000");
        doctor.setCity("Bern");
        doctor.setDistance(distance);
        return doctor;
    }

    private RecyclerView listOf(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    /**
     * Exact specs of 480 x 1600 px stand in for a screen; RecyclerView creates child rows only
     * during this measure and layout.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /**
     * The child index equals the adapter position only because the list is never scrolled and
     * every test's rows fit.
     */
    private static TextView text(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            names.add(text(list, row, R.id.specialityRowItemDAMN1).getText().toString());
        }
        return names;
    }

    @Test
    public void listShowsEachDoctorAndHandsATappedRowToTheObserver() {
        Doctor meier = doctor("1", "A1", "Dr. Meier", "Hausarzt", "Bahnhofstrasse", "1234.567");
        // Dr. Keller has a blank second name and no street, so the row shows the cases where parts
        // are left out.
        Doctor keller = doctor("2", "A2", "Dr. Keller", "  ", null, "0.5");
        DoctorsAroundMeRecycleViewAdapter adapter = new DoctorsAroundMeRecycleViewAdapter(new ArrayList<>(List.of(meier, keller)));
        // The label is a prefix of each row's distance text.
        adapter.setDistanceText("Distanz");
        List<Doctor> tapped = new ArrayList<>();
        adapter.setObserver(tapped::add);
        RecyclerView list = listOf(adapter);

        assertEquals(List.of("Dr. Meier", "Dr. Keller"), names(list));
        assertEquals("Hausarzt", text(list, 0, R.id.specialityRowItemDAMN2).getText().toString());
        assertEquals(View.VISIBLE, text(list, 0, R.id.specialityRowItemDAMN2).getVisibility());
        // A second name of only spaces hides the view (GONE) instead of showing blanks.
        assertEquals(View.GONE, text(list, 1, R.id.specialityRowItemDAMN2).getVisibility());
        // Street, space, house number, a trailing space, a line break, then postal code and city.
        assertEquals("Bahnhofstrasse 5 \n3000 Bern", text(list, 0, R.id.specialityRowItemDAMFormattedAddress).getText().toString());
        assertEquals("3000 Bern", text(list, 1, R.id.specialityRowItemDAMFormattedAddress).getText().toString());
        String distance = text(list, 0, R.id.specialityRowItemDAMFormattedDistance).getText().toString();
        // The distance string "1234.567" is rounded to two decimals and shown with a space
        // grouping the thousands: "1 234.57 km".
        assertTrue(distance, distance.startsWith("Distanz") && distance.endsWith(" 1 234.57 km"));
        // "0.5" gains a second decimal: "0.50 km".
        assertTrue(text(list, 1, R.id.specialityRowItemDAMFormattedDistance).getText().toString().endsWith(" 0.50 km"));
        // assertSame: the row uses the very Typeface object that VFont returns, not just an equal
        // one.
        assertSame(VFont.getFruBook(activity), text(list, 0, R.id.specialityRowItemDAMN1).getTypeface());

        // A click on the row's root view hands that row's Doctor to the observer, here the second
        // row, Dr. Keller.
        list.getChildAt(1).performClick();
        assertEquals(List.of(keller), tapped);
    }

    @Test
    public void addAllSkipsListedDoctorsAndLookupsAndClearFollowTheList() {
        DoctorsAroundMeRecycleViewAdapter adapter = new DoctorsAroundMeRecycleViewAdapter(
                new ArrayList<>(List.of(doctor("1", "A1", "Dr. Meier", null, null, null))));
        RecyclerView list = listOf(adapter);

        // the same doctor as parsed again: other objects, same Id and AccountNo
        adapter.addAll(List.of(doctor("1", "A1", "Dr. Meier", null, null, null), doctor("2", "A2", "Dr. Keller", null, null, null),
                doctor("2", "A3", "Dr. Keller, Praxis 2", null, null, null)));
        // The added rows appear only after another layout pass.
        layout(list);
        // Only the copy with Id 1 and AccountNo A1, like the doctor already listed, is skipped;
        // the two Keller entries share Id 2 but differ in AccountNo, and both are added.
        assertEquals(List.of("Dr. Meier", "Dr. Keller", "Dr. Keller, Praxis 2"), names(list));

        // With two doctors of Id 2, GetItem returns the first one added, Dr. Keller, not Praxis 2.
        assertEquals("Dr. Keller", adapter.GetItem("2").getName1());
        // An unknown Id or AccountNo gives null rather than an exception.
        assertNull(adapter.GetItem("9"));
        assertEquals("Dr. Keller, Praxis 2", adapter.GetItemByAccount("A3").getName1());
        assertNull(adapter.GetItemByAccount("A9"));

        // Once cleared, the list shows no rows and lookups find none of the old doctors.
        adapter.clear();
        layout(list);
        assertEquals(0, list.getChildCount());
        assertNull(adapter.GetItem("1"));
    }

    @Test
    public void markerListShowsItsDoctorsInTheMarkerRowLayout() {
        // This adapter starts empty; its doctors come later through addAll, after the list is
        // attached.
        MapMarkerRecycleListViewAdapter adapter = new MapMarkerRecycleListViewAdapter();
        adapter.setDistanceText("Distanz");
        RecyclerView list = listOf(adapter);
        adapter.addAll(List.of(doctor("1", "A1", "Dr. Meier", "Kinderarzt", "Marktgasse", "2.5")));
        // Relaid so the added row is created.
        layout(list);

        assertEquals(List.of("Dr. Meier"), names(list));
        assertEquals("Kinderarzt", text(list, 0, R.id.specialityRowItemDAMN2).getText().toString());
        assertEquals("Marktgasse 5 \n3000 Bern", text(list, 0, R.id.specialityRowItemDAMFormattedAddress).getText().toString());
        assertTrue(text(list, 0, R.id.specialityRowItemDAMFormattedDistance).getText().toString().endsWith(" 2.50 km"));
    }
}
