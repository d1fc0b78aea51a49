/*
 * Drives DoctorsMapPartial against the GoogleMap that a ScrollMap fragment hands out. It checks
 * which markers a drawing makes, where the camera goes, clustering, marker icons on tap, the
 * doctor info panel, the search button and its observer, and how touches are passed on. showMap
 * builds the fragment and a DoctorsMapPartial whose subclass records the icon bitmap last drawn
 * for each count, so a marker's icon can be compared by identity. drawOnMapReady wires the map up
 * in the order the app's screen does. Markers and camera-idle callbacks appear only after the main
 * looper runs, so every test waits through idleUntil before reading the map.
 */
package ch.pelnefen.patient.dam.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelnefen.patient.models.Doctor;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** On a phone's screen, taller than wide: 320 x 470 dp at xxhdpi. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class DoctorsMapTest {
    /**
     * Three practices within a few kilometres of the city centre: Bahnhof about 0.7 km away, Insel
     * about 1.8 km, Wankdorf about 2.4 km, the farthest.
     */
    private static final LatLng BERN = new LatLng(46.9480, 7.4474);
    private static final LatLng BAHNHOF = new LatLng(46.9490, 7.4390);
    private static final LatLng INSEL = new LatLng(46.9470, 7.4240);
    private static final LatLng WANKDORF = new LatLng(46.9630, 7.4650);

    private FragmentActivity activity;
    private ScrollMap scrollMap;
    private GoogleMap map;
    private TextView searchButton;
    private LinearLayout doctorInfoLayout;
    /**
     * The list that the map fills with the doctors of the marker tapped last.
     */
    private final MapMarkerRecycleListViewAdapter markerDoctors = new MapMarkerRecycleListViewAdapter();
    /** The count each marker icon was drawn with, and the bitmap drawn last for it. */
    private final Map<Integer, Bitmap> clusterIcons = new HashMap<>();
    /**
     * Same as clusterIcons, for the big icon of a tapped marker and the small icon of one not
     * tapped.
     */
    private final Map<Integer, Bitmap> bigIcons = new HashMap<>();
    private final Map<Integer, Bitmap> smallIcons = new HashMap<>();
    private DoctorsMapPartial doctorsMap;

    private static Doctor doctor(String id, String accountNo, LatLng location) {
        Doctor doctor = new Doctor();
        doctor.setId(id);
        // as parsed from the server's answer: a string object of its own for each doctor
        doctor.setAccountNo(new String(accountNo));
        doctor.setName1("Dr. " + accountNo);
        doctor.setLatitude(String.valueOf(location.latitude));
        doctor.setLongitude(String.valueOf(location.longitude));
        return doctor;
    }

    /** Dr. A1 and Dr. A2 share the Bahnhof practice, Dr. A1 is listed twice, Dr. A3 and Dr. A4 are alone. */
    private static List<Doctor> bernDoctors() {
        // Five entries at three places: two different doctors plus a repeat of Dr. A1 at Bahnhof,
        // then one doctor each at Insel and Wankdorf.
        return new ArrayList<>(List.of(doctor("1", "A1", BAHNHOF), doctor("2", "A2", BAHNHOF), doctor("1", "A1", BAHNHOF),
                doctor("3", "A3", INSEL), doctor("4", "A4", WANKDORF)));
    }

    /**
     * Idles before each sleep and once more at the end so callbacks posted late still run; if the
     * condition never holds, it fails here with "waited in vain" instead of at a later assertion.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited in vain", condition.getAsBoolean());
    }

    /**
     * Markers are matched by exact LatLng equality; an AssertionError makes a missing marker fail
     * the test here.
     */
    private Marker markerAt(LatLng position) {
        for (Marker marker : map.getMarkers()) {
            if (position.equals(marker.getPosition())) return marker;
        }
        throw new AssertionError("no marker at " + position);
    }

    @Before
    public void showMap() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        scrollMap = new ScrollMap();
        // commitNow adds the fragment at once, so its view exists before a test asks for the map;
        // the idle then runs anything the fragment posted.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), scrollMap).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        searchButton = new TextView(activity);
        searchButton.setVisibility(View.GONE);
        doctorInfoLayout = new LinearLayout(activity);
        doctorInfoLayout.setVisibility(View.GONE);
        // Each override calls super first, so icons are drawn as usual and only recorded on the
        // side.
        doctorsMap = new DoctorsMapPartial(searchButton) {
            @Override
            public Bitmap createClusterDrawableForMarker(int count) {
                Bitmap icon = super.createClusterDrawableForMarker(count);
                clusterIcons.put(count, icon);
                return icon;
            }

            @Override
            public Bitmap createBigDrawableForMarker(int count) {
                Bitmap icon = super.createBigDrawableForMarker(count);
                bigIcons.put(count, icon);
                return icon;
            }

            @Override
            public Bitmap createDrawableForMarker(int count) {
                Bitmap icon = super.createDrawableForMarker(count);
                smallIcons.put(count, icon);
                return icon;
            }
        };
        doctorsMap.createMapIconBitmapDescriptor(activity, android.R.drawable.ic_dialog_map, android.R.drawable.star_big_on,
                android.R.drawable.star_off, android.R.drawable.btn_star_big_off, android.R.drawable.btn_star_big_on,
                android.R.drawable.star_big_off);
        doctorsMap.setDoctorInfoDisplayLayout(doctorInfoLayout);
    }

    /** As the app's screen does once the map is there. */
    private void drawOnMapReady(List<Doctor> doctors) throws InterruptedException {
        RecyclerView markerList = new RecyclerView(activity);
        markerList.setLayoutManager(new LinearLayoutManager(activity));
        markerList.setAdapter(markerDoctors);
        // The callback runs inside getMapAsync; map would still be null at the assertion below
        // otherwise.
        scrollMap.getMapAsync(googleMap -> {
            map = googleMap;
            doctorsMap.OnMapReady(googleMap, activity, searchButton, null, markerList, markerDoctors, scrollMap);
            // SetCurrentCity takes longitude before latitude.
            doctorsMap.SetCurrentCity("Bern", BERN.longitude, BERN.latitude, false);
            doctorsMap.SetDoctors(doctors, false);
            doctorsMap.drawMapElements(doctors, false);
        });
        assertNotNull(map);
    }

    @Test
    public void drawingPutsTheCityAndOneMarkerPerLocationAndShowsTheFarthestDoctor() throws InterruptedException {
        drawOnMapReady(bernDoctors());
        // Four markers: the city and one per place; the two doctors at Bahnhof share one marker.
        idleUntil(() -> map.getMarkers().size() == 4);

        assertEquals("Bern", markerAt(BERN).getTitle());
        // The first entry is Bahnhof, and the repeated Dr. A1 is held once, so two doctors: A1 and
        // A2.
        List<Doctor> atBahnhof = doctorsMap.getDoctorsDigitalMapMarkers().get(0).getMarkerData().AssociatedDoctors;
        assertEquals(2, atBahnhof.size());
        assertTrue(doctorsMap.getDoctorsDigitalMapMarkers().get(0).getMarkerData().ContainDoctor("A2"));
        // The marker data keeps the very Marker the map added for it.
        assertSame(markerAt(BAHNHOF), doctorsMap.getDoctorsDigitalMapMarkers().get(0).getMarkerData().mapMarker);
        markerAt(INSEL);
        markerAt(WANKDORF);

        CameraPosition camera = map.getCameraPosition();
        // The camera is centred on the city and zoomed just enough for the farthest doctor,
        // Wankdorf, to be in view.
        assertEquals(BERN, camera.target);
        LatLngBounds shown = map.getProjection().getVisibleRegion().latLngBounds;
        assertTrue(shown.contains(WANKDORF));
        // not the whole country: a point ten times as far as Wankdorf is not shown
        assertFalse(shown.contains(new LatLng(BERN.latitude + 10 * (WANKDORF.latitude - BERN.latitude), BERN.longitude)));
    }

    @Test
    public void drawingWithoutACityDrawsTheDoctorsAndWithoutDoctorsStillShowsTheSearchButton() throws InterruptedException {
        // No SetCurrentCity here, so no city marker: three markers, one per place.
        scrollMap.getMapAsync(googleMap -> {
            map = googleMap;
            doctorsMap.OnMapReady(googleMap, activity, searchButton, null, new RecyclerView(activity), markerDoctors, scrollMap);
            doctorsMap.SetDoctors(bernDoctors(), false);
            doctorsMap.drawMapElements(bernDoctors(), false);
        });
        idleUntil(() -> map.getMarkers().size() == 3);
        markerAt(BAHNHOF);
        markerAt(INSEL);
        markerAt(WANKDORF);

        // With a city but no doctors, drawing clears the doctor markers; after a camera move the
        // search button must still show.
        doctorsMap.SetCurrentCity("Bern", BERN.longitude, BERN.latitude, false);
        doctorsMap.SetDoctors(new ArrayList<>(), false);
        doctorsMap.drawMapElements(new ArrayList<>(), false);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(46.9600, 7.4500), 13));
        idleUntil(() -> searchButton.getVisibility() == View.VISIBLE);
        // Only the city marker is left.
        assertEquals(List.of(BERN), map.getMarkers().stream().map(Marker::getPosition).collect(Collectors.toList()));
    }

    @Test
    public void drawTaskAndRedrawWhenTheMapShowsAgainDrawTheNewDoctors() throws Exception {
        drawOnMapReady(bernDoctors());
        idleUntil(() -> map.getMarkers().size() == 4);

        // get waits up to ten seconds for the task; its markers arrive through the main looper,
        // which idleUntil runs: the city plus Insel.
        new MarkerDrawAsyncTask(doctorsMap, false, List.of(doctor("3", "A3", INSEL))).execute().get(10, TimeUnit.SECONDS);
        idleUntil(() -> map.getMarkers().size() == 2);
        markerAt(INSEL);

        // While the map view is hidden, the task does not draw; it leaves isShouldDrawMapMarkers
        // true and the old Insel marker in place.
        scrollMap.getView().setVisibility(View.GONE);
        new MarkerDrawAsyncTask(doctorsMap, false, List.of(doctor("4", "A4", WANKDORF))).execute().get(10, TimeUnit.SECONDS);
        assertTrue(doctorsMap.isShouldDrawMapMarkers());
        markerAt(INSEL);

        scrollMap.getView().setVisibility(View.VISIBLE);
        // Once the view shows again, this call draws the held doctors: the city and Wankdorf,
        // Insel gone.
        doctorsMap.OnLayoutChangeRedrawMap(true);
        idleUntil(() -> map.getMarkers().size() == 2 && map.getMarkers().stream().anyMatch(m -> WANKDORF.equals(m.getPosition())));
        markerAt(BERN);
    }

    @Test
    public void manyDoctorsCloseTogetherShowAsOneClusterThatZoomsInOnTap() throws InterruptedException {
        // sixteen practices within 100 m of each other at Wankdorf, 2.4 km from the city center
        List<Doctor> doctors = new ArrayList<>();
        LatLngBounds.Builder spread = LatLngBounds.builder();
        for (int i = 0; i < 16; i++) {
            // A 4 x 4 grid: i % 4 steps latitude by 0.0002 degrees, about 22 m, and i / 4 steps
            // longitude by 0.0003 degrees, about 23 m here.
            LatLng practice = new LatLng(WANKDORF.latitude + (i % 4) * 0.0002, WANKDORF.longitude + (i / 4) * 0.0003);
            doctors.add(doctor(String.valueOf(i), "C" + i, practice));
            spread.include(practice);
        }
        drawOnMapReady(doctors);
        // Two markers, the city and one cluster, and a cluster icon drawn for the count 16.
        idleUntil(() -> map.getMarkers().size() == 2 && clusterIcons.containsKey(16));

        Marker cluster = map.getMarkers().stream().filter(m -> !BERN.equals(m.getPosition())).findFirst().get();
        // The cluster marker carries the bitmap drawn for 16, compared by identity.
        assertSame(clusterIcons.get(16), cluster.getIcon().getBitmap());

        float zoomBefore = map.getCameraPosition().zoom;
        // A tap on the cluster centres the camera on the middle of its 16 practices and zooms in
        // by more than two levels, yet keeps both corners of their bounds in view.
        map.tapMarker(cluster);
        CameraPosition camera = map.getCameraPosition();
        assertEquals(spread.build().getCenter().latitude, camera.target.latitude, 1e-9);
        assertEquals(spread.build().getCenter().longitude, camera.target.longitude, 1e-9);
        assertTrue(camera.zoom > zoomBefore + 2);
        LatLngBounds shown = map.getProjection().getVisibleRegion().latLngBounds;
        assertTrue(shown.contains(spread.build().southwest) && shown.contains(spread.build().northeast));
    }

    @Test
    public void tappingMarkersShowsTheirDoctorsAndTappingTheMapHidesThem() throws InterruptedException {
        drawOnMapReady(bernDoctors());
        idleUntil(() -> map.getMarkers().size() == 4);
        Marker bahnhof = markerAt(BAHNHOF);
        Marker insel = markerAt(INSEL);

        // Tapping Bahnhof opens the panel, swaps in the big icon drawn for the count 2 and fills
        // the list with A1 and A2.
        map.tapMarker(bahnhof);
        assertEquals(View.VISIBLE, doctorInfoLayout.getVisibility());
        assertSame(bigIcons.get(2), bahnhof.getIcon().getBitmap());
        assertEquals(2, markerDoctors.getItemCount());
        assertNotNull(markerDoctors.GetItemByAccount("A1"));
        assertNotNull(markerDoctors.GetItemByAccount("A2"));

        // Tapping Insel turns Bahnhof back to its small icon for 2, gives Insel the single-doctor
        // big icon and lists only A3.
        map.tapMarker(insel);
        assertSame(smallIcons.get(2), bahnhof.getIcon().getBitmap());
        assertSame(doctorsMap.getMapMarkerSingleBigIcon(), insel.getIcon().getBitmap());
        assertEquals(1, markerDoctors.getItemCount());
        assertNotNull(markerDoctors.GetItemByAccount("A3"));

        Marker city = markerAt(BERN);
        // Tapping the city marker hides its info window and leaves the panel and the list as they
        // were.
        city.showInfoWindow();
        map.tapMarker(city);
        assertFalse(city.isInfoWindowShown());
        assertEquals(View.VISIBLE, doctorInfoLayout.getVisibility());
        assertNotNull(markerDoctors.GetItemByAccount("A3"));

        // A tap on empty map closes the panel and gives Insel the single-doctor small icon again.
        map.tapMap(new LatLng(46.955, 7.430));
        assertEquals(View.GONE, doctorInfoLayout.getVisibility());
        assertSame(doctorsMap.getMapMarkerSingleSmallIcon(), insel.getIcon());
    }

    @Test
    public void searchButtonShowsAfterTheUserMovesTheMapAndHandsOnCenterAndDistanceShown() throws InterruptedException {
        List<Object[]> searches = new ArrayList<>();
        doctorsMap.addMapClickObserver((position, kmRadius) -> searches.add(new Object[] { position, kmRadius }));
        drawOnMapReady(bernDoctors());
        idleUntil(() -> map.getMarkers().size() == 4);
        // Drawing moves the camera too, yet the button stays hidden.
        assertEquals(View.GONE, searchButton.getVisibility());

        LatLng moved = new LatLng(46.9600, 7.4500);
        // moveCamera applies at once and posts one onCameraIdle, which shows the button.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(moved, 13));
        idleUntil(() -> searchButton.getVisibility() == View.VISIBLE);

        map.tapMarker(markerAt(INSEL));
        // The click hides the button and the panel and calls the observer once, with the moved
        // centre.
        searchButton.performClick();
        assertEquals(View.GONE, searchButton.getVisibility());
        assertEquals(View.GONE, doctorInfoLayout.getVisibility());
        assertEquals(1, searches.size());
        assertEquals(moved, searches.get(0)[0]);
        // the map is taller than wide: at zoom 13 a px is 156543.03 m * cos(latitude) / 2^13
        assertTrue(scrollMap.getView().getHeight() > scrollMap.getView().getWidth());
        // At zoom 13 and latitude 46.96 a px covers 156543.03 x 0.6826 / 8192, about 13.04 m, so
        // each 1000 px of height is about 13 km; the second value must match the shown height to
        // within 1 %.
        double shownHeightKm = scrollMap.getView().getHeight() * 156543.03 * Math.cos(Math.toRadians(moved.latitude)) / Math.pow(2, 13) / 1000;
        assertEquals(shownHeightKm, (double) searches.get(0)[1], shownHeightKm / 100);
    }

    @Test
    public void touchesOnTheMapReachTheScrollMapListenerAndTheMapOnce() throws InterruptedException {
        List<Integer> actions = new ArrayList<>();
        List<Integer> mapActions = new ArrayList<>();
        // The list's add returns true, so "&& false" returns false: the listener records each
        // action without taking the event.
        scrollMap.setListener((view, event) -> actions.add(event.getAction()) && false);
        ViewGroup mapView = (ViewGroup) scrollMap.getView();
        // the map the SDK draws lies beneath the wrapper and takes the gestures
        View drawnMap = new View(activity);
        // Returning add's true takes the event, so this view gets the whole gesture.
        drawnMap.setOnTouchListener((view, event) -> mapActions.add(event.getAction()));
        mapView.addView(drawnMap, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Waits until the added view has been laid out, so the touches at 300-340, 400-440 px fall
        // on it.
        idleUntil(() -> drawnMap.getWidth() > 0);

        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 400, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 320, 420, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 340, 440, 0));
        // The ScrollMap listener sees DOWN and UP but not MOVE, while the view beneath gets all
        // three exactly once.
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), actions);
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), mapActions);
    }
}
