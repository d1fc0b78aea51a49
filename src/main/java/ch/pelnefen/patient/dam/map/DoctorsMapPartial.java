/*
 * Shows a list of doctors on a Google map: doctors that share exact coordinates are merged into
 * one cluster item, the items are clustered, a city-center marker is added and the camera is
 * zoomed to fit them. Callers typically supply icons, the city and the doctors first. OnMapReady
 * then wires the cluster manager, click listeners and the search button, and draws at once if an
 * earlier layout change asked for it. Redraws go through DrawMapMarkers, which rebuilds every
 * marker from the stored doctor list while the camera idle listener is detached. Marker clicks
 * swap a small icon for a large one and fill the list adapter, and the search button reports the
 * camera target and visible extent to registered observers.
 */
package ch.pelnefen.patient.dam.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelnefen.patient.interfaces.IDigitalMapMarker;
import ch.pelnefen.patient.interfaces.IDoctorsMap;
import ch.pelnefen.patient.interfaces.IMapSearchClickListener;
import ch.pelnefen.patient.models.DigitalMapMarker;
import ch.pelnefen.patient.models.Doctor;
import ch.pelnefen.patient.models.MarkerData;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Passed as itself to the renderer, the marker and map click listeners and the camera idle
 * listener, which reach back into the state held in these fields.
 */
public class DoctorsMapPartial implements ClusterManager.OnClusterItemInfoWindowClickListener,
        ClusterManager.OnClusterInfoWindowClickListener,
        ClusterManager.OnClusterClickListener, IDoctorsMap {
    /**
     * Built lazily by getCameraIdleListener and then reused, so it keeps whichever cluster manager
     * existed at that first call.
     */
    private CameraIdleListener cameraIdleListener;
    /**
     * Text color and font for every count drawn onto an icon; the color is split into ARGB
     * channels before each drawing.
     */
    private int markerTextColor;
    private Typeface markerTextFont;
    private GoogleMap map;
    private SupportMapFragment mapFragment;
    private MarkerManager markerManager;
    private MapClusterManager clusterManager;
    /**
     * One cluster item per distinct coordinate, rebuilt by DrawMapMarkers from doctorList. Null or
     * empty means nothing has been drawn yet, which the draw paths read as a request to frame all
     * markers.
     */
    private List<DigitalMapMarker> doctorsDigitalMapMarkers;
    /**
     * Source for every redraw. setDoctorList keeps the given reference, so ClearDoctors and
     * SetDoctors mutate that same list.
     */
    private List<Doctor> doctorList;
    /**
     * Each resource id pairs with the cached icon of the same name below; an id of 0 stops the
     * lazy getters from building that icon.
     */
    private int cityCenterMarkerIconResource;
    private int clusterMarkerIconResource;
    private int mapMarkerSingleSmallIconResource;
    private int mapMarkerMultipleSmallIconResource;
    private int mapMarkerMultipleBigIconResource;
    private int mapMarkerSingleBigIconResource;
    /**
     * Cached icons, filled eagerly by createMapIconBitmapDescriptor or lazily by the getters once
     * context is known. Descriptors go straight onto markers, while bitmaps serve as templates for
     * drawing counts.
     */
    private BitmapDescriptor cityCenterMarkerIcon;
    private Bitmap clusterMarkerIcon;
    private BitmapDescriptor mapMarkerSingleSmallIcon;
    private Bitmap mapMarkerMultipleSmallIcon;
    private Bitmap mapMarkerMultipleBigIcon;
    private Bitmap mapMarkerSingleBigIcon;
    /**
     * Set when the map became visible before the GoogleMap was ready, so that OnMapReady draws the
     * markers itself.
     */
    private boolean shouldDrawMapMarkers;
    /**
     * Becomes true at the end of OnMapReady; after that, layout changes redraw directly instead of
     * leaving the drawing to OnMapReady.
     */
    private boolean mapIsAlreadyLoaded;
    private boolean mapsOperationInProgress;
    /**
     * Set whenever the city or the whole map is reset; in this class it is read only through
     * isNeedToCenterMap.
     */
    private boolean NeedToCenterMap;
    public TextView mapSearchBtn;
    /**
     * Set after the camera moves made by DrawMapMarkers, onClusterClick and SetLastCameraPosition,
     * and read back through isDismissNextCameraMove.
     */
    private boolean DismissNextCameraMove;
    /**
     * Set to true by onClusterClick after it zooms into a cluster.
     */
    private boolean ClusterNeed;
    /**
     * Position to restore on redraw. CheckCameraPositionSet treats null, a null target or (0,0) as
     * not set.
     */
    private CameraPosition lastCameraPosition;
    private LatLng cityCenter;
    private String cityName;
    /**
     * Holds the city-center marker. OnMapReady creates it on the same MarkerManager as the cluster
     * manager, so this marker is not clustered. ClearMap and createCityCenterMarker dereference
     * it, so they rely on OnMapReady having run.
     */
    private MarkerManager.Collection markerCollection;
    /**
     * Only OnMapReady assigns this; until then the lazy icon getters and createCityCenterMarker
     * cannot rebuild icons.
     */
    private Context context;
    /**
     * The item currently shown with the big icon. ClusterItemClick sets it, and
     * resetLastSelectedMarker restores its small icon and clears it.
     */
    private IDigitalMapMarker lastSelectedMarker;
    /**
     * Views supplied through OnMapReady and setDoctorInfoDisplayLayout. ClusterItemClick shows the
     * panel and refills the adapter for the tapped item.
     */
    private LinearLayout doctorInfoDisplayLayout;
    private RecyclerView mapMarkerRecyclerView;
    private MapMarkerRecycleListViewAdapter mapMarkerRecycleListViewAdapter;
    private Marker cityCenterMarker;

    /**
     * Observers notified by the search button. Being an ArrayList, it notifies an observer
     * registered twice two times, and remove drops only one entry.
     */
    private List<IMapSearchClickListener> mapSearchClickListeners = new ArrayList<>();

    /**
     * OnMapReady may later replace this button with the one passed there.
     */
    public DoctorsMapPartial(TextView mapSearchBtn){
        this.mapSearchBtn = mapSearchBtn;
    }
    public CameraIdleListener getCameraIdleListener() {
        if(cameraIdleListener == null){
            cameraIdleListener = new CameraIdleListener(mapSearchBtn, this, clusterManager);
        }
        return cameraIdleListener;
    }

    public MapClusterManager getClusterManager() { return clusterManager; }
    @Override
    public Marker getCityCenterMarker(){
        return cityCenterMarker;
    }

    /**
     * Keeps the cluster manager's copy of the city marker in step with this field; passing null
     * clears both, as ClearMap does.
     */
    private void setCityCenterMarker(Marker cityCenterMarker) {
        if(this.clusterManager != null){
            this.clusterManager.setCityMarker(cityCenterMarker);
        }
        this.cityCenterMarker = cityCenterMarker;
    }

    public boolean isMapIsAlreadyLoaded() { return mapIsAlreadyLoaded; }
    public void setMapIsAlreadyLoaded(boolean mapIsAlreadyLoaded) { this.mapIsAlreadyLoaded = mapIsAlreadyLoaded; }

    public boolean isShouldDrawMapMarkers() { return shouldDrawMapMarkers; }

    public void setShouldDrawMapMarkers(boolean shouldDrawMapMarkers) { this.shouldDrawMapMarkers = shouldDrawMapMarkers; }

    public List<Doctor> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<Doctor> doctorList) {
        this.doctorList = doctorList;
    }

    @Override
    public List<DigitalMapMarker> getDoctorsDigitalMapMarkers() { return doctorsDigitalMapMarkers; }

    public void setDoctorsDigitalMapMarkers(List<DigitalMapMarker> doctorsDigitalMapMarkers) {
        this.doctorsDigitalMapMarkers = doctorsDigitalMapMarkers;
    }

    public void setClusterManager(MapClusterManager clusterManager) {
        this.clusterManager = clusterManager;
    }

    public IDigitalMapMarker getLastSelectedMarker() {
        return this.lastSelectedMarker;
    }
    public void setLastSelectedMarker(IDigitalMapMarker digitalMapMarker){
        this.lastSelectedMarker = digitalMapMarker;
    }
    public int getMarkerTextColor() {
        return this.markerTextColor;
    }
    public void setMarkerTextColor(int textColor){
        this.markerTextColor = textColor;
    }
    public Typeface getMarkerTextFont() {
        return this.markerTextFont;
    }
    public void setMarkerTextFont(Typeface textFont){
        this.markerTextFont = textFont;
    }

    @Override
    public BitmapDescriptor getMapMarkerSingleSmallIcon(){
        // Built at most once, and only if nothing is cached, the resource id is nonzero and
        // OnMapReady has supplied a context; otherwise returns whatever is cached, possibly null.
        if(mapMarkerSingleSmallIcon == null && mapMarkerSingleSmallIconResource != 0 && context != null){
            mapMarkerSingleSmallIcon = bitmapDescriptorFromVector(context, mapMarkerSingleSmallIconResource);
        }
        return mapMarkerSingleSmallIcon;
    }
    /**
     * Same lazy rule as getMapMarkerSingleSmallIcon, but kept as a Bitmap so count text can be
     * drawn onto it.
     */
    public Bitmap getMapMarkerMultipleSmallIcon(){
        if(mapMarkerMultipleSmallIcon == null && mapMarkerMultipleSmallIconResource != 0 && context != null){
            mapMarkerMultipleSmallIcon = bitmapFromVector(context, mapMarkerMultipleSmallIconResource);
        }
        return mapMarkerMultipleSmallIcon;
    }
    public Bitmap getMapMarkerMultipleBigIcon(){
        if(mapMarkerMultipleBigIcon == null && mapMarkerMultipleBigIconResource != 0 && context != null){
            mapMarkerMultipleBigIcon = bitmapFromVector(context, mapMarkerMultipleBigIconResource);
        }
        return mapMarkerMultipleBigIcon;
    }
    @Override
    public Bitmap getMapMarkerSingleBigIcon(){
        if(mapMarkerSingleBigIcon == null && mapMarkerSingleBigIconResource != 0 && context != null){
            mapMarkerSingleBigIcon = bitmapFromVector(context, mapMarkerSingleBigIconResource);
        }
        return mapMarkerSingleBigIcon;
    }

    public LatLng getCityCenter() {
        return cityCenter;
    }
    public String getCityName() {
        return cityName;
    }

    @Override
    public boolean isMapsOperationInProgress() {
        return mapsOperationInProgress;
    }

    public void setMapsOperationInProgress(boolean mapsOperationInProgress) {
        this.mapsOperationInProgress = mapsOperationInProgress;
    }
    public SupportMapFragment getMapFragment() {
        return mapFragment;
    }

    public void setMapFragment(SupportMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    public boolean isNeedToCenterMap() { return NeedToCenterMap; }
    public void setNeedToCenterMap(boolean needToCenterMap){
        this.NeedToCenterMap = needToCenterMap;
    }
    /**
     * Removes everything drawn and forgets the drawn state: the GoogleMap's shapes and markers,
     * the cluster items, the per-coordinate item list, the city marker and the selection. The
     * doctor list and saved camera position survive, so DrawMapMarkers can rebuild from them. The
     * selection is dropped without restoring its icon because its marker has just been cleared.
     */
    public void ClearMap(){
        if(map != null ){
            map.clear();
        }
        if(clusterManager != null){
            clusterManager.clearItems();
        }
        if(this.getDoctorsDigitalMapMarkers() != null){
            this.getDoctorsDigitalMapMarkers().clear();
        }
        markerCollection.clear();
        setCityCenterMarker(null);
        lastSelectedMarker = null;
    }

    /**
     * Empties the doctor list and the per-coordinate items but leaves the map's markers in place.
     * resetLastSelectedMarker then hides the info panel and shrinks the selected marker back.
     */
    public void ClearDoctors(){
        if(this.doctorList != null){
            this.doctorList.clear();
        }
        if(this.getDoctorsDigitalMapMarkers() != null){
            this.getDoctorsDigitalMapMarkers().clear();
        }
        resetLastSelectedMarker();
    }

    /**
     * Like ClearMap, but also asks for recentering through NeedToCenterMap.
     */
    public void ResetMap(){
        this.NeedToCenterMap = true;
        ClearMap();
    }

    /**
     * Returns a View visibility constant rather than a boolean; a missing fragment or fragment
     * view counts as GONE.
     */
    public int isMapVisible(){
        if(mapFragment == null){
            return View.GONE;
        }
        View view = mapFragment.getView();
        if(view == null){
            return View.GONE;
        }
        return view.getVisibility();
    }
    /**
     * Only acts while the map view is visible. When already loaded, it redraws at once, and
     * moveCamera is true only if no items have been drawn yet, so an existing view is not
     * reframed. Before loading it just sets shouldDrawMapMarkers for OnMapReady.
     */
    public void OnLayoutChangeRedrawMap(boolean visibilityChanged){
        if(isMapVisible() == View.VISIBLE){
            if(mapIsAlreadyLoaded){
                //Erneutes Anzeigen
                boolean moveCamera = !(getDoctorsDigitalMapMarkers() != null && getDoctorsDigitalMapMarkers().size() != 0);
                // True only for a non-null saved position whose target is not (0,0);
                // DrawMapMarkers then ends on that position.
                boolean keepLastCameraPosition = CheckCameraPositionSet(getLastCameraPosition());
                setShouldDrawMapMarkers(false);
                DrawMapMarkers(moveCamera, keepLastCameraPosition, null);
            }else{
                //Erstmaliges Anzeigen
                setShouldDrawMapMarkers(true);
            }
            //Sonst wird Map Ready Event abgewartet
        }
    }
    /**
     * Takes longitude before latitude and swaps them into LatLng(latitude, longitude). With
     * keepExisting true an already known city is kept unchanged, but a first city is always
     * stored. A new city animates a visible, ready map to zoom 10 at its center.
     */
    public void SetCurrentCity(String city, double longitude, double latitude, boolean keepExisting){
        if(!keepExisting || cityCenter == null){
            cityCenter = new LatLng(latitude, longitude);
            cityName = city;
            NeedToCenterMap = true;

            if(isMapVisible() == View.VISIBLE && map != null){
                Log.i("DAM", "Set city camera");
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(cityCenter, 10.0f);
                map.animateCamera(cu);
            }
        }
    }
    public CameraPosition getLastCameraPosition(){
        return lastCameraPosition;
    }
    @Override
    public CameraPosition getCurrentCameraPosition() {
        CameraPosition currentPosition = null;
        if(map != null){
            currentPosition = map.getCameraPosition();
        }
        return currentPosition;
    }
    @Override
    public LinearLayout getDoctorInfoDisplayLayout() {
        return doctorInfoDisplayLayout;
    }

    public void setDoctorInfoDisplayLayout(LinearLayout doctorInfoDisplayLayout) {
        this.doctorInfoDisplayLayout = doctorInfoDisplayLayout;
    }
    @Override
    public boolean isDismissNextCameraMove() {
        return DismissNextCameraMove;
    }

    @Override
    public void setDismissNextCameraMove(boolean dismissNextCameraMove) {
        DismissNextCameraMove = dismissNextCameraMove;
    }
    public boolean isClusterNeed() {
        return ClusterNeed;
    }

    public void setClusterNeed(boolean clusterNeed) {
        ClusterNeed = clusterNeed;
    }

    public GoogleMap getMap() {
        return map;
    }

    public void setMap(GoogleMap map) {
        this.map = map;
    }

    /**
     * Stores the map, fragment and views, enables zoom controls and all gestures, and builds a
     * fresh MarkerManager, cluster manager and renderer for this GoogleMap.
     */
    public void OnMapReady(GoogleMap googleMap, Context _context, TextView mapSearchBtn, LatLng currentSelectedDoctorLocation, RecyclerView mapMarkerRecyclerView, MapMarkerRecycleListViewAdapter mapMarkerRecycleListViewAdapter, SupportMapFragment fragment){
        setMap(googleMap);
        setMapFragment(fragment);

        context = _context;
        this.mapSearchBtn = mapSearchBtn;
        this.mapMarkerRecyclerView = mapMarkerRecyclerView;
        this.mapMarkerRecycleListViewAdapter = mapMarkerRecycleListViewAdapter;

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);

        // One click listener serves both the cluster manager's marker collection and the
        // city-marker collection.
        OnMapMarkerClickListener onMapMarkerClickListener = new OnMapMarkerClickListener(this);
        googleMap.setOnInfoWindowClickListener(new MapOnInfoClickListener());
        googleMap.setOnMapClickListener(new OnMapClickListener(this));
        markerManager = new MarkerManager(getMap());
        clusterManager = new MapClusterManager(context, googleMap, markerManager);
        DigitalMapClusterRenderer renderer = new DigitalMapClusterRenderer(context, googleMap, clusterManager,this);
        clusterManager.setRenderer(renderer);
        clusterManager.getMarkerCollection().setOnMarkerClickListener(onMapMarkerClickListener);
        // The cluster manager receives idle events only until the custom idle listener replaces it
        // further down.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);

        clusterManager.setOnClusterItemInfoWindowClickListener(this);
        clusterManager.setOnClusterClickListener(this);

        // The city marker gets its own collection on the shared MarkerManager, keeping it out of
        // clustering while still receiving clicks through onMapMarkerClickListener.
        markerCollection = markerManager.newCollection();
        markerCollection.setOnMarkerClickListener(onMapMarkerClickListener);

        //Merker zurückholen und zum ClusterManager hinzufügen
        if(getCityCenterMarker() != null){
            clusterManager.setCityMarker(getCityCenterMarker());
        }

        // Draws only on the first ready call and only if a layout change found the map visible
        // earlier. ClearMap empties the item list first, so moveCamera comes out true and the
        // camera frames all markers, unless a valid saved position is restored afterwards.
        if(!isMapIsAlreadyLoaded()){
            if(isShouldDrawMapMarkers()){
                ClearMap();
                boolean moveCamera = !(getDoctorsDigitalMapMarkers() != null && getDoctorsDigitalMapMarkers().size() != 0);
                DrawMapMarkers(moveCamera, CheckCameraPositionSet(getLastCameraPosition()), null);
            }
        }
        // Replaces the cluster manager as idle listener; DrawMapMarkers detaches and restores this
        // same listener around each redraw.
        googleMap.setOnCameraIdleListener(getCameraIdleListener());
        setMapIsAlreadyLoaded(true);
        // The search button handler and the map-loaded callback are wired only when a button is
        // available.
        if(mapSearchBtn != null) {
            mapSearchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A map without a camera position or target reports nothing; otherwise the
                    // info panel and the button are hidden before observers are called.
                    CameraPosition cameraPosition = getCurrentCameraPosition();
                    if(cameraPosition == null) return;
                    LatLng currentLatLng = cameraPosition.target;
                    if(currentLatLng == null) return;
                    // GetShowDistance returns metres, so a longer visible side of 12,000 m becomes
                    // a search radius of 12.0 km; it is 0 if the projection is unavailable.
                    double showDistance = GetShowDistance(getMap()) / 1000f;
                    LinearLayout infoLayout = getDoctorInfoDisplayLayout();
                    if(infoLayout != null) infoLayout.setVisibility(View.GONE);
                    mapSearchBtn.setVisibility(View.GONE);
                    updateMapClick(currentLatLng, showDistance);
                }
            });
            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // Draws the stored doctors once the map has loaded, but only if no items were
                    // built yet and there are doctors; redraw false drops any saved camera
                    // position.
                    if((doctorsDigitalMapMarkers == null || doctorsDigitalMapMarkers.size() == 0) && doctorList != null && doctorList.size() > 0){
                        drawMapElements(doctorList, false);
                    }
                }
            });
        }
    }
    /**
     * A usable position is animated to at once, applying target and zoom only, and the move is
     * flagged as programmatic. The position is stored in every case, even an unusable one, which
     * the draw paths then ignore.
     */
    public void SetLastCameraPosition(CameraPosition lastCameraPosition){
        if(CheckCameraPositionSet(lastCameraPosition)){
            this.DismissNextCameraMove = true;
            if(getMap() != null){
                Log.i("DAM", "SetLastCameraPosition");
                getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(lastCameraPosition.target, lastCameraPosition.zoom));
            }
        }
        this.lastCameraPosition = lastCameraPosition;
    }

    /**
     * Makes the next draw frame all markers instead of returning to a saved view.
     */
    public void ResetLastCameraPosition(){
        this.lastCameraPosition = null;
    }

    /**
     * The info panel is hidden even when nothing is selected. The small icon is built once per
     * item: a single-doctor item takes the shared single icon, and any other count, including 0,
     * gets the multiple icon with the count drawn on it.
     */
    public void resetLastSelectedMarker(){
        if(doctorInfoDisplayLayout != null) {
            doctorInfoDisplayLayout.setVisibility(View.GONE);
        }
        if(this.lastSelectedMarker == null){
            return;
        }
        if(this.lastSelectedMarker.getMarkerData() == null){
            return;
        }
        if(this.lastSelectedMarker.getScaledSmallIcon() == null) {
            int doctorCount = (this.lastSelectedMarker.getMarkerData().AssociatedDoctors != null) ? this.lastSelectedMarker.getMarkerData().AssociatedDoctors.size() : 0;
            if (doctorCount == 1) {
                this.lastSelectedMarker.setScaledSmallIcon(getMapMarkerSingleSmallIcon());
            } else {
                Bitmap bitmap = createDrawableForMarker(doctorCount, getMapMarkerMultipleSmallIcon());
                BitmapDescriptor scaledSmallIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
                this.lastSelectedMarker.setScaledSmallIcon(scaledSmallIcon);
            }
        }
        this.lastSelectedMarker.getMarkerData().mapMarker.setIcon(this.lastSelectedMarker.getScaledSmallIcon());
        this.lastSelectedMarker = null;
    }
    /**
     * Stores the resource ids so the lazy getters can rebuild icons later, and builds every icon
     * now with the given context. That context is not kept, so later rebuilds wait for the context
     * from OnMapReady.
     */
    public void createMapIconBitmapDescriptor(Context context, int cityCenterMarkerIconResource, int clusterMarkerIconResource, int mapMarkerSingleSmallIconResource, int mapMarkerMultipleSmallIconResource, int mapMarkerMultipleBigIconResource, int mapMarkerSingleBigIconResource){
        this.cityCenterMarkerIconResource = cityCenterMarkerIconResource;
        this.clusterMarkerIconResource = clusterMarkerIconResource;
        this.mapMarkerSingleSmallIconResource = mapMarkerSingleSmallIconResource;
        this.mapMarkerMultipleSmallIconResource = mapMarkerMultipleSmallIconResource;
        this.mapMarkerMultipleBigIconResource = mapMarkerMultipleBigIconResource;
        this.mapMarkerSingleBigIconResource = mapMarkerSingleBigIconResource;
        cityCenterMarkerIcon = bitmapDescriptorFromVector(context, cityCenterMarkerIconResource);
        clusterMarkerIcon = bitmapFromVector(context, clusterMarkerIconResource);
        mapMarkerSingleSmallIcon = bitmapDescriptorFromVector(context, mapMarkerSingleSmallIconResource);
        mapMarkerMultipleSmallIcon = bitmapFromVector(context, mapMarkerMultipleSmallIconResource);
        mapMarkerMultipleBigIcon = bitmapFromVector(context, mapMarkerMultipleBigIconResource);
        mapMarkerSingleBigIcon = bitmapFromVector(context, mapMarkerSingleBigIconResource);
    }

    /**
     * Replaces the stored doctors in place unless keepExisting is true and a list already exists,
     * in which case the argument has no effect. For example, SetDoctors(b, true) after
     * SetDoctors(a, false) keeps a.
     */
    public void SetDoctors(List<Doctor> doctorList, boolean keepExisting){
        if(getDoctorList() == null || !keepExisting){
            if(getDoctorList() == null){
                setDoctorList(new ArrayList<Doctor>());
            }
            getDoctorList().clear();
            getDoctorList().addAll(doctorList);
        }
    }

    /**
     * Entry point for a full redraw. With redraw false the saved camera position is dropped so the
     * camera frames the markers; with redraw true a valid saved position is restored after
     * framing. moveCamera is read before ClearMap empties the item list, so it is true only when
     * nothing had been drawn yet.
     */
    public void drawMapElements(List<Doctor> doctorList, boolean redraw){
        setShouldDrawMapMarkers(false);
        boolean keepLastCameraPosition = redraw;
        if(!keepLastCameraPosition){
            ResetLastCameraPosition();
        }
        boolean moveCamera = !(getDoctorsDigitalMapMarkers() != null && getDoctorsDigitalMapMarkers().size() != 0);
        ClearMap();
        DrawMapMarkers(moveCamera, CheckCameraPositionSet(getLastCameraPosition()), doctorList);
    }
    /**
     * Rebuilds every marker from the stored doctor list set through SetDoctors or setDoctorList,
     * then positions the camera. It returns early, leaving the map untouched, until a GoogleMap
     * exists and the fragment's view has a positive measured width.
     */
    public void DrawMapMarkers(boolean moveCamera, boolean keepLastCameraPosition, List<Doctor> doctorList){
        if(map == null){
            return;
        }
        SupportMapFragment mapFragment = getMapFragment();
        if(mapFragment == null || mapFragment.getView() == null || mapFragment.getView().getMeasuredWidth() <= 0){
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Detached so the camera moves below do not reach the idle listener. The finally block
        // reattaches it on every path inside try, including the early return and any exception.
        map.setOnCameraIdleListener(null);
        ClearMap();
        try {
            // The city marker is drawn first, so it shows even when there are no doctors.
            Marker cityMarker = getCityCenter() == null ? null : createCityCenterMarker(getCityName(), getCityCenter(), map, clusterManager);
            setCityCenterMarker(cityMarker);
            if(this.doctorList == null || this.doctorList.size() == 0){
                return;
            }

            // A coordinate string that is not a number makes parseDouble throw
            // NumberFormatException, which the catch below logs, leaving only the city marker.
            List<DigitalMapMarker> doctorDigitalMarkers = createDoctorsMarkers(this.doctorList, map);
            this.doctorsDigitalMapMarkers = doctorDigitalMarkers;
            if(doctorDigitalMarkers != null && doctorDigitalMarkers.size() > 0) {
                clusterManager.addItems(this.doctorsDigitalMapMarkers);
            }
            boolean changed = false;
            // The bounds only supply a center when no city is set; changed stays false for an
            // empty item list, which skips the camera work and clustering.
            if(this.doctorsDigitalMapMarkers != null && this.doctorsDigitalMapMarkers.size() > 0){
                for (IDigitalMapMarker item : this.doctorsDigitalMapMarkers) {
                    builder.include(item.getPosition());
                    changed = true;
                }
            }
            if (changed) {
                LatLngBounds bounds = builder.build();
                LatLng center = getCityCenter();
                if(center == null){
                    center = bounds.getCenter();
                }

                // Zoom comes from the farthest item's distance in metres to the center, via a
                // transparent circle of that radius that is removed right after getZoomLevel reads
                // it.
                double maximalMapDistance = findMaximalMapDistance(doctorsDigitalMapMarkers, center);

                Circle mapCircle = map.addCircle(new CircleOptions()
                        .center(center)
                        .radius(maximalMapDistance)
                        .strokeColor(Color.TRANSPARENT));

                CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(center, getZoomLevel(mapCircle));
                mapCircle.remove();
                // With both flags true, the saved position is applied second and wins over the
                // framing.
                if (moveCamera) {
                    Log.i("DAM", "Draw map camera set");
                    map.moveCamera(zoom);
                    DismissNextCameraMove = true;
                }
                if (keepLastCameraPosition) {
                    Log.i("DAM", "Draw map camera set last pos");
                    CameraUpdate lastLocationAndZoom = CameraUpdateFactory.newCameraPosition(lastCameraPosition);
                    map.moveCamera(lastLocationAndZoom);
                    DismissNextCameraMove = true;
                }
                clusterManager.cluster();
            }

        } catch (Exception e) {
            // Drawing errors are logged; the camera idle listener is restored below
            Log.e("DAM", "Drawing map markers failed", e);
        } finally {
            map.setOnCameraIdleListener(getCameraIdleListener());
        }
    }

    /**
     * Merges doctors into one item per exact coordinate and drops repeats of the same AccountNo
     * anywhere in the list. For example, A and B at (47.1, 8.5), A again, and C at (46.9, 7.4)
     * give two items, [A, B] and [C]. Positions match only on exact double equality, so nearby but
     * different coordinates stay separate.
     */
    public List<DigitalMapMarker> createDoctorsMarkers(List<Doctor>doctorList, GoogleMap map) {
        if (doctorList == null || doctorList.size() == 0) {//NULL OR EMPTY LIST
            return new ArrayList<DigitalMapMarker>();
        }
        List<DigitalMapMarker> markerList = new ArrayList<DigitalMapMarker>();

        for (Doctor item : doctorList) {

            double latitude = Double.parseDouble(item.getLatitude());
            double longitude = Double.parseDouble(item.getLongitude());
            LatLng point = new LatLng(latitude, longitude);

            // Linear search over the items built so far, so the whole loop is quadratic in the
            // number of doctors.
            DigitalMapMarker existingMarker = CollectionsKt.firstOrNull(markerList, new Function1<DigitalMapMarker, Boolean>() {
                @Override
                public Boolean invoke(DigitalMapMarker entry) {
                    return entry.getPosition().latitude == point.latitude && entry.getPosition().longitude == point.longitude;
                }
            });
            Function1<Doctor, Boolean> checkIfDoctorExistsAlready = new Function1<Doctor, Boolean>() {
                @Override
                public Boolean invoke(Doctor doctor) {
                    return Objects.equals(doctor.AccountNo, item.AccountNo);
                }
            };
            // True if any existing item already holds a doctor with this AccountNo; Objects.equals
            // makes two null AccountNo values count as the same doctor.
            boolean doctorExistsAlready = CollectionsKt.count(markerList, new Function1<DigitalMapMarker, Boolean>() {
                @Override
                public Boolean invoke(DigitalMapMarker digitalMapMarker) {
                    return CollectionsKt.count(digitalMapMarker.getMarkerData().AssociatedDoctors, checkIfDoctorExistsAlready) != 0;
                }
            }) > 0;
            // A new coordinate opens a new item and a known coordinate gains the doctor; a known
            // doctor is skipped in both cases.
            if(!doctorExistsAlready && existingMarker == null) {
                markerList.add(createDoctorMarkerData(point, item));
            }
            if(existingMarker != null && !doctorExistsAlready) {
                existingMarker.getMarkerData().AssociatedDoctors.add(item);
            }
        }
        return markerList;
    }

    private DigitalMapMarker createDoctorMarkerData(LatLng point, Doctor doctor) {
        DigitalMapMarker markerData = new DigitalMapMarker(point);
        markerData.getMarkerData().AssociatedDoctors.add(doctor);
        return markerData;
    }

    /**
     * Adds the marker to markerCollection rather than the cluster manager, so it is never
     * clustered. When there is no cached icon and no context or resource id to build one, the
     * map's default marker icon is used.
     */
    public Marker createCityCenterMarker(String name, LatLng point, GoogleMap map, MapClusterManager clusterManager){
        MarkerOptions options = new MarkerOptions();
        options.position(point);
        options.title(name);

        if(cityCenterMarkerIcon != null) {
            options.icon(cityCenterMarkerIcon);
        }else if(context != null && cityCenterMarkerIconResource != 0){
            cityCenterMarkerIcon = bitmapDescriptorFromVector(context, cityCenterMarkerIconResource);
            options.icon(cityCenterMarkerIcon);
        }
        Marker marker = markerCollection.addMarker(options);
        if(clusterManager != null){
            clusterManager.setCityMarker(marker);
        }
        return marker;
    }

    /**
     * Badge for small multi-doctor markers: the multiple-small icon with the count drawn in the
     * marker text color and font.
     */
    @Override
    public Bitmap createDrawableForMarker(int doctorCount) {
        Bitmap multipleSmallMarkerImage = getMapMarkerMultipleSmallIcon();
        return createDrawableForMarker(doctorCount, multipleSmallMarkerImage);
    }
    private Bitmap createDrawableForMarker(int doctorCount, Bitmap markerImage) {
        int textColor = getMarkerTextColor();
        Typeface textFont = getMarkerTextFont();

        return createDrawableForMarker(doctorCount, markerImage, textFont, Color.red(textColor), Color.green(textColor), Color.blue(textColor), Color.alpha(textColor));
    }
    /**
     * Text is centered horizontally. The baseline is three quarters of the vertically centered
     * position, which moves the number into the upper part of the icon. For a 100 px tall icon
     * with ascent -30 and descent 8, the result is (50 + 11) * 0.75 = 45.75, truncated to 45.
     */
    private Bitmap createDrawableForMarker(int doctorCount, Bitmap markerImage, Typeface textFont, int red, int green, int blue, int alpha) {

        // Paint text size is in pixels and is not scaled by screen density.
        int textSize = 40;

        int padding = 0;

        Bitmap _bmp = Bitmap.createBitmap(markerImage);
        Canvas canvas = new Canvas(_bmp);


        Paint paint = createMarkerText(textSize, textFont, red, green, blue, alpha);

        int xPos = (canvas.getWidth() / 2) - padding;
        float yFactor = 3f / 4f;
        int yPos = (int) (((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2) - padding) * yFactor);

        canvas.drawText(String.valueOf(doctorCount), xPos, yPos, paint);

        return _bmp;
    }
    //ClusterMarkersAlign
    @Override
    public Bitmap createClusterDrawableForMarker(int clusterSize) {
        int textColor = getMarkerTextColor();
        Typeface textFont = getMarkerTextFont();
        return createClusterDrawableForMarker(clusterSize, textFont, Color.red(textColor), Color.green(textColor), Color.blue(textColor), Color.alpha(textColor));
    }
    /**
     * Builds the cluster icon lazily, like the other icons, and draws the cluster size centered on
     * it.
     */
    private Bitmap createClusterDrawableForMarker(int clusterSize, Typeface textFont, int red, int green, int blue, int alpha) {
        if(clusterMarkerIcon == null && context != null && clusterMarkerIconResource != 0){
            clusterMarkerIcon = bitmapFromVector(context, clusterMarkerIconResource);
        }
        Bitmap _bmp = Bitmap.createBitmap(clusterMarkerIcon);
        Canvas canvas = new Canvas(_bmp);

        int textSize = 40;
        Paint paint = createMarkerText(textSize, textFont, red, green, blue, alpha);

        String strText = String.valueOf(clusterSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Path path = new Path();
        paint.getTextPath(strText, 0, strText.length(), 0, 0, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Since width equals right minus left, the bounds terms cancel and x is simply half the
        // canvas width, for example 40 for an 80 px icon; Align.CENTER does the centering.
        int x = Math.round((canvas.getWidth() / 2) - (bounds.width() / 2) + (bounds.right / 2) - (bounds.left / 2));
        // The path is laid out on baseline 0, so its top is negative; adding half of height plus
        // bottom lowers the baseline to center the glyphs. For an 80 px canvas with glyph top -28
        // and bottom 0, y = 40 + 14 = 54, so the digits span 26 to 54.
        int y = Math.round((canvas.getHeight() / 2) + ((bounds.height() + bounds.bottom) / 2));

        canvas.drawText(strText, x, y, paint);

        return _bmp;
    }

    /**
     * Same drawing as the small badge, but on the multiple-big icon, which ClusterItemClick uses
     * for a selected multi-doctor item.
     */
    @Override
    public Bitmap createBigDrawableForMarker(int doctorCount) {
        Bitmap multipleBigMarkerImage = getMapMarkerMultipleBigIcon();
        int textColor = getMarkerTextColor();
        Typeface textFont = getMarkerTextFont();
        return createBigDrawableForMarker(doctorCount, multipleBigMarkerImage, textFont, Color.red(textColor), Color.green(textColor), Color.blue(textColor), Color.alpha(textColor));
    }
    private Bitmap createBigDrawableForMarker(int doctorCount, Bitmap markerImage, Typeface textFont, int red, int green, int blue, int alpha) {

        int textSize = 40;

        int padding = 0;

        Bitmap _bmp = Bitmap.createBitmap(markerImage);
        Canvas canvas = new Canvas(_bmp);


        Paint paint = createMarkerText(textSize, textFont, red, green, blue, alpha);

        int xPos = (canvas.getWidth() / 2) - padding;
        float yFactor = 3f / 4f;
        int yPos = (int) (((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2) - padding) * yFactor);

        canvas.drawText(String.valueOf(doctorCount), xPos, yPos, paint);

        return _bmp;
    }

    /**
     * Returns null when the resource yields no drawable.
     */
    public BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Bitmap bitmap = bitmapFromVector(context, vectorResId);
        if(bitmap != null){
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        }else {
            return  null;
        }
    }

    /**
     * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap; setBounds is needed
     * because a drawable draws into its bounds, which start empty.
     */
    public Bitmap bitmapFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        if(vectorDrawable != null) {
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.draw(canvas);

            return bitmap;
        }else{
            return null;
        }
    }

    /**
     * The color is rebuilt from separate channels, and Align.CENTER makes the x passed to drawText
     * the horizontal center of the text.
     */
    public static Paint createMarkerText(int textSize, Typeface textFont, int red, int green, int blue, int alpha) {
        Paint paint = new Paint();
        paint.setColor(Color.argb(alpha, red, green, blue));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(textFont);
        return paint;
    }


    /**
     * Maps a radius in metres to a zoom level, with 500 m at zoom 16 and one level less per
     * doubling: 4,000 m gives scale 8, log2 of 3 and zoom 13, while 250 m gives 17. The cast
     * truncates toward zero, and a null circle gives 0. A radius of 0 makes log return -Infinity,
     * and the cast turns the resulting +Infinity into Integer.MAX_VALUE.
     */
    public int getZoomLevel(Circle circle) {
        int zoomLevel = 0;
        if (circle != null){
            double radius = circle.getRadius();
            double scale = radius / 500;
            zoomLevel =(int) (16 - Math.log(scale) / Math.log(2));
        }
        return zoomLevel;
    }
    /**
     * Measures, in metres, the distance between the midpoints of the left and right edges of the
     * visible region and between the midpoints of its far and near edges, and returns the larger.
     * Returns 0 when the map, projection or region is missing.
     */
    public float GetShowDistance(GoogleMap map) {
        float showDistance = 0;
        if(map == null) return  showDistance;
        Projection projection = map.getProjection();
        if(projection == null) return  showDistance;
        VisibleRegion visibleRegion = projection.getVisibleRegion();
        if(visibleRegion == null) return  showDistance;

        LatLng farRight = visibleRegion.farRight;
        LatLng farLeft = visibleRegion.farLeft;
        LatLng nearRight = visibleRegion.nearRight;
        LatLng nearLeft = visibleRegion.nearLeft;

        float[] distanceWidth = new float[2];
        Location.distanceBetween(
                (farRight.latitude + nearRight.latitude)/2,
                (farRight.longitude + nearRight.longitude)/2,
                (farLeft.latitude + nearLeft.latitude)/2,
                (farLeft.longitude + nearLeft.longitude)/2,
                distanceWidth
        );

        float[] distanceHeight = new float[2];
        Location.distanceBetween(
                (farLeft.latitude + farRight.latitude)/2,
                (farLeft.longitude + farRight.longitude)/2,
                (nearLeft.latitude + nearRight.latitude)/2,
                (nearLeft.longitude + nearRight.longitude)/2,
                distanceHeight
        );
        showDistance = (distanceWidth[0] > distanceHeight[0]) ? distanceWidth[0] : distanceHeight[0];
        return showDistance;
    }
    /**
     * Largest distance in metres from center to any item, skipping null items and positions; 0 for
     * a null or empty list.
     */
    public double findMaximalMapDistance(List<DigitalMapMarker> doctorDigitalMarkers, LatLng center){
        double maximalDistance = 0;
        if(doctorDigitalMarkers == null || doctorDigitalMarkers.size() == 0) return maximalDistance;
        for (IDigitalMapMarker marker: doctorDigitalMarkers) {
            if(marker == null || marker.getPosition() == null) continue;
            double distance  = CalculationByDistance(center, marker.getPosition());
            if(distance > maximalDistance){
                maximalDistance = distance;
            }
        }
        return maximalDistance;
    }
    /**
     * Location.distanceBetween fills distance[0] with the distance in metres on the WGS84
     * ellipsoid.
     */
    public double CalculationByDistance(LatLng StartP, LatLng EndP) {
        float[] distance = new float[1];
        Location.distanceBetween(StartP.latitude, StartP.longitude, EndP.latitude, EndP.longitude, distance);
        return distance[0];
    }
    /**
     * A target at exactly (0,0) is treated as unset, so a position there is never restored.
     */
    public static boolean CheckCameraPositionSet(CameraPosition cameraPosition){
        if(cameraPosition == null) return false;
        if(cameraPosition.target == null) return false;
        if(cameraPosition.target.latitude == 0 && cameraPosition.target.longitude == 0) return false;
        return true;
    }

    @Override
    public boolean onClusterClick(Cluster cluster) {
        Log.i("DAM", "ClusterClick");
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Collection<DigitalMapMarker> items = cluster.getItems();
        if (items == null) return true;
        Log.i("DAM", "Builder done");
        List<DigitalMapMarker> digitalMapMarkers = new ArrayList<DigitalMapMarker>();

        for (Object _item : items) {
            // Items are checked one by one: entries that are not a ClusterItem or lack a position
            // are skipped, and only DigitalMapMarker items count toward the zoom distance.
            ClusterItem item = _item instanceof ClusterItem ? (ClusterItem)_item : null;
            if (item == null || item.getPosition() == null) {
                continue;
            }
            builder.include(item.getPosition());
            DigitalMapMarker digitalMapMarker = (item instanceof DigitalMapMarker) ? ((DigitalMapMarker)item) : null;
            if(digitalMapMarker != null){
                digitalMapMarkers.add(digitalMapMarker);
            }
        }

        Log.i("DAM", "Items reached");

        LatLngBounds bounds = builder.build();
        Log.i("DAM", "Zoom initial:" + getMap().getCameraPosition().zoom);

        Log.i("DAM", "Zoom reached");
        int zoom = 0;

        //Calculate maximal distance
        if(bounds != null){
            double maximalDistance = findMaximalMapDistance(digitalMapMarkers, bounds.getCenter());
            zoom =(int) (16 - Math.log(maximalDistance / 500) / Math.log(2));
        }
        Log.i("DAM", "Zoom level:" + zoom);

        CameraUpdate afterClickCamera = CameraUpdateFactory.newCameraPosition(new CameraPosition(bounds.getCenter(), zoom, map.getCameraPosition().tilt, map.getCameraPosition().bearing));
        map.moveCamera(afterClickCamera);
        // Reclusters for the new zoom, then flags the move as programmatic and records through
        // ClusterNeed that a cluster was opened.
        clusterManager.cluster();
        setDismissNextCameraMove(true);
        Log.i("DAM", "Zoom set:" + zoom);
        setClusterNeed(true);
        return false;
    }

    public void addMapClickObserver(IMapSearchClickListener observer) {
        mapSearchClickListeners.add(observer);
    }

    public void removeMapClickObserver(IMapSearchClickListener observer) {
        mapSearchClickListeners.remove(observer);
    }

    /**
     * Calls each observer in registration order with the camera target and the radius in
     * kilometres.
     */
    private void updateMapClick(LatLng latlng, double searchRadius) {
        for (IMapSearchClickListener mapClickListener : mapSearchClickListeners) {
            mapClickListener.mapSearch(latlng, searchRadius);
        }
    }

    @Override
    public void onClusterItemInfoWindowClick(ClusterItem clusterItem) {

    }

    @Override
    public void onClusterInfoWindowClick(Cluster cluster) {
    }

    /**
     * Selects a tapped item: the previous item gets its small icon back, the new one gets its big
     * icon, and the adapter lists its doctors. Returns true on every path, so the click counts as
     * handled even when the item, its data or the info layout is missing.
     */
    @Override
    public boolean ClusterItemClick(Object _clusterItem) {
        IDigitalMapMarker clusterItem = _clusterItem instanceof IDigitalMapMarker? (IDigitalMapMarker)_clusterItem : null;
        if(clusterItem == null){
            return true;
        }
        if(clusterItem.getMarkerData() == null){
            return true;
        }
        LinearLayout doctorInfoDisplayLayout = getDoctorInfoDisplayLayout();
        if(doctorInfoDisplayLayout == null){
            return true;
        }
        doctorInfoDisplayLayout.setVisibility(View.VISIBLE);
        IDigitalMapMarker lastSelectedMarker = getLastSelectedMarker();
        if(lastSelectedMarker != null) {
            MarkerData lastSelectedMarkerData = lastSelectedMarker.getMarkerData();
            if (lastSelectedMarkerData != null && lastSelectedMarkerData.mapMarker != null) {
                lastSelectedMarkerData.mapMarker.setIcon(lastSelectedMarker.getScaledSmallIcon());
            }
        }
        setLastSelectedMarker(clusterItem);
        MarkerData markerData = clusterItem.getMarkerData();
        int doctorCount = (markerData != null && markerData.AssociatedDoctors != null) ? markerData.AssociatedDoctors.size()   : 0;
        // Icons are built once per item and cached on it. One doctor uses the shared single icons,
        // and any other count has the number drawn onto the multiple icons.
        if(clusterItem.getIcon() == null){
            if (doctorCount == 1) {
                clusterItem.setIcon(BitmapDescriptorFactory.fromBitmap(getMapMarkerSingleBigIcon()));
                clusterItem.setScaledSmallIcon(getMapMarkerSingleSmallIcon());
            } else {
                clusterItem.setScaledSmallIcon(BitmapDescriptorFactory.fromBitmap(createDrawableForMarker(doctorCount)));
                clusterItem.setIcon(BitmapDescriptorFactory.fromBitmap(createBigDrawableForMarker(doctorCount)));
            }
        }
        if (markerData != null && markerData.mapMarker != null) {
            markerData.mapMarker.setIcon(clusterItem.getIcon());
        }
        if (markerData != null && markerData.AssociatedDoctors != null){
            if(mapMarkerRecycleListViewAdapter != null){
                mapMarkerRecycleListViewAdapter.clear();
                mapMarkerRecycleListViewAdapter.addAll(markerData.AssociatedDoctors);
            }
        }
        // The scrollbar is shown only for items with more than one doctor.
        mapMarkerRecyclerView.setVerticalScrollBarEnabled(doctorCount > 1);
        return true;
    }
}
