/*
 * Checks the city adapter's prefix filter in three ways: typing into an AutoCompleteTextView,
 * calling the filter directly, and calling its two steps by reflection. Filtering runs on a thread
 * of its own, so the helpers poll in 10 ms steps, up to 500 times, and idle the main looper each
 * time so the published results reach the adapter. offeredRows then reads each row's city from the
 * damCityName view that getView fills. The assertions therefore check what a row shows, not the
 * adapter's backing list.
 */
package ch.pelnefen.patient.dam.doctorslist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TextView;

import ch.pelnefen.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and field.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AutoCompleteTextView cityField = new AutoCompleteTextView(activity);

    /** The city that each offered row shows. */
    private List<String> offeredRows(AutoCompleteCityArrayAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh FrameLayout is the parent so the row layout can be inflated with layout
            // params; convertView is null, so every call builds a new row.
            TextView row = adapter.getView(i, null, new FrameLayout(activity)).findViewById(R.id.damCityName);
            rows.add(row.getText().toString());
        }
        return rows;
    }

    /** Filters and waits (bounded) until the filter, which runs on its own thread, has published. */
    private List<String> offeredFor(AutoCompleteCityArrayAdapter adapter, String typed) throws InterruptedException {
        // A one-element array, because the lambda below cannot assign a local variable.
        boolean[] published = new boolean[1];
        adapter.getFilter().filter(typed, count -> published[0] = true);
        // Bounded at 500 x 10 ms, about five seconds: if the filter never publishes, the loop ends
        // and the rows read are whatever the adapter still holds, so the test fails rather than
        // hangs.
        for (int i = 0; i < 500 && !published[0]; i++) {
            Thread.sleep(10);
            // The filter's results come back through the main looper, and nothing reaches the
            // adapter until it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return offeredRows(adapter);
    }

    @Test
    public void typingOffersTheCitiesThatStartWithIt() throws InterruptedException {
        AutoCompleteCityArrayAdapter adapter = new AutoCompleteCityArrayAdapter(activity, R.layout.dam_city_row_item,
                new ArrayList<>(List.of("Zürich", "Zug", "Bern")));
        activity.setContentView(cityField);
        cityField.setAdapter(adapter);
        // Two characters meet AutoCompleteTextView's default threshold of two, so this text alone
        // starts filtering, and in mixed case.
        cityField.setText("zU");
        // All three cities are offered until the filter publishes, so the loop waits for the count
        // to drop.
        for (int i = 0; i < 500 && adapter.getCount() == 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // "Zürich" starts with "zü", not "zu"
        assertEquals(List.of("Zug"), offeredRows(adapter));
    }

    @Test
    public void filterIgnoresCaseOffersNoneWithoutMatchAndFollowsNewCities() throws InterruptedException {
        AutoCompleteCityArrayAdapter adapter = new AutoCompleteCityArrayAdapter(activity, R.layout.dam_city_row_item,
                new ArrayList<>(List.of("Zürich", "Zug", "Bern")));
        // "BE" matches "Bern" whatever the case, and "Genf" matches nothing, which gives an empty
        // list rather than the full one.
        assertEquals(List.of("Bern"), offeredFor(adapter, "BE"));
        assertEquals(List.of(), offeredFor(adapter, "Genf"));

        // After clear and addAll the filter must use the new cities: "bE" gives Bellinzona but not
        // Basel, and "zu" finds nothing, though Zug was in the old list.
        adapter.clear();
        adapter.addAll(List.of("Basel", "Bellinzona"));
        assertEquals(List.of("Bellinzona"), offeredFor(adapter, "bE"));
        assertEquals(List.of(), offeredFor(adapter, "zu"));
    }

    @Test
    public void shownCitiesChangeOnlyWhenTheFilterPublishes() {
        AutoCompleteCityArrayAdapter adapter = new AutoCompleteCityArrayAdapter(activity, R.layout.dam_city_row_item,
                new ArrayList<>(List.of("Zürich", "Zug", "Bern")));
        Filter filter = adapter.getFilter();
        // as Android's filter does: filtering on its own thread, publishing on the main thread
        Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", from(CharSequence.class, "be"));
        assertEquals(3, adapter.getCount());
        // Only this second step, publishResults, changes what the adapter offers.
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", from(CharSequence.class, "be"), from(results.getClass(), results));
        assertEquals(List.of("Bern"), offeredRows(adapter));
    }
}
