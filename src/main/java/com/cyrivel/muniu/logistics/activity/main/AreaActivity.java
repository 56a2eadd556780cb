/*
 * Lets the user pick an area from a letter-indexed list, from the current location or from recent
 * picks, and returns the choice with result code 27 under the extra "area". Area loading and
 * location lookup run in parallel, each setting a flag, and whichever finishes second matches the
 * located city against the loaded areas. Loaded areas are sorted off the main thread and indexed
 * by first letter so the side bar can jump to each group. Each picked area is also saved to the
 * recent list in preferences.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterArea;
import com.cyrivel.muniu.logistics.base2.BaseActivity;
import com.cyrivel.muniu.logistics.bean.Area;
import com.cyrivel.muniu.logistics.util.LocationHelper;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;
import com.cyrivel.sidebar.SideBar;
import com.cyrivel.sidebar.SideBarCallback;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class AreaActivity extends BaseActivity implements AdapterArea.OnAreaSelectListener {

    /**
     * Maps a first letter to the index of the first area with that letter in the sorted list; it
     * is filled once, after loading.
     */
    private final HashMap<String, Integer> letterIndexMap = new HashMap<>();
    private Handler handler;
    private LocationHelper locationManager;
    private LinearLayoutManager layoutManager;
    private AdapterArea areaAdapter;
    private List<Area> areaList;
    private Area selectedArea;
    private boolean locationReady;
    private boolean dataLoaded;
    private String currentCity;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerViewArea)
    RecyclerView recyclerViewArea;
    @BindView(R.id.sideBar)
    SideBar sideBar;

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Work moves onto the handler's thread before touching state or the adapter.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Set even when locating fails, so a later tap on the location entry can
                    // retry.
                    locationReady = true;
                    String city = null;
                    boolean locationFailed = false;
                    // Only a null location or a server error counts as failure; other results are
                    // treated as success even if the city is null.
                    if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                        locationFailed = true;
                    } else {
                        currentCity = location.getCity();
                        city = currentCity;
                        Timber.d("onReceiveLocation:" + currentCity);
                        // If the areas are not loaded yet, onComplete does the matching instead.
                        if (dataLoaded) {
                            matchSelectedArea();
                        }
                    }
                    areaAdapter.setLocation(locationFailed, city);
                }
            });
        }
    };

    private void saveRecentArea(Area area) {
        List<Area> recentAreas = areaAdapter.getRecentAreas();

        // Entries are compared by code, so the same area appears at most once.
        int index = 0;
        for (; index < recentAreas.size(); index++) {
            if (TextUtils.equals(area.getCode(), recentAreas.get(index).getCode())) {
                break;
            }
        }

        if (index < recentAreas.size()) {
            recentAreas.remove(index);
        }

        recentAreas.add(0, area);

        // After any duplicate is removed the list grows by one at most, so one removal keeps it at
        // three: [A, B, C] plus D becomes [D, A, B], while picking B again gives [B, A, C].
        int max = 3;
        if (recentAreas.size() > max) {
            recentAreas.remove(max);
        }

        PreferencesHelper.setAreaVisitedRecently(AreaActivity.this, recentAreas);
    }

    private void loadAreas() {
        // Load the top-level areas, then the children of each of them
        dataManager.getAreas("0").flatMap(new Function<List<Area>, ObservableSource<Area>>() {
            @Override
            public ObservableSource<Area> apply(@NonNull List<Area> areas) {
                return Observable.fromIterable(areas);
            }
        }).flatMap(new Function<Area, ObservableSource<List<Area>>>() {
            // Each top-level code triggers its own child request and flatMap merges them, so child
            // lists may arrive in any order; only these children, not the top-level areas, end up
            // in areaList.
            @Override
            public ObservableSource<List<Area>> apply(@NonNull Area area) {
                return dataManager.getAreas(area.getCode());
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer<List<Area>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<Area> areas) {
                // Lists are appended as they arrive; the code reads areaList only once dataLoaded
                // is true.
                areaList.addAll(areas);
            }

            @Override
            public void onError(Throwable e) {
                Timber.d(e);
                // The error is passed through the handler before it reaches the activity's own
                // onError.
                handler.post(() -> AreaActivity.this.onError(e));
            }

            @Override
            public void onComplete() {

                dataLoaded = true;

                // Covers the case where the location arrived first; with no city yet this does
                // nothing.
                matchSelectedArea();

                // A copy is sorted, leaving areaList in arrival order, which matchSelectedArea
                // walks.
                Observable.just(new ArrayList<>(areaList)).map(new Function<List<Area>, List<Area>>() {
                    @Override
                    public List<Area> apply(@NonNull List<Area> areas) {
                        Collections.sort(areas);
                        int i = 0;
                        for (Area area : areas) {
                            String firstLetter = String.valueOf(area.getFirstLetter());
                            // Only the first index per letter is kept, which after sorting is the
                            // start of that letter's group: letters A, A, B give A→0 and B→2.
                            if (!letterIndexMap.containsKey(firstLetter)) {
                                letterIndexMap.put(firstLetter, i);
                            }
                            i++;
                        }
                        return areas;
                    }
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Area>>() {
                    @Override
                    public void accept(@NonNull List<Area> areas) {
                        areaAdapter.setAreas(areas);
                        sideBar.setOnStrSelectCallBack(new SideBarCallback() {
                            @Override
                            public void onSelectStr(int index, String selectStr) {
                                if (letterIndexMap.containsKey(selectStr)) {
                                    // The list index is shifted by 3 to get the adapter position,
                                    // so a letter starting at index 2 scrolls to position 5.
                                    final int position = letterIndexMap.get(selectStr) + 3;
                                    Timber.d("selectStr:" + selectStr + " position:" + position);
                                    layoutManager.scrollToPositionWithOffset(position, 0);
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        Timber.d(throwable);
                    }
                });

            }
        });
    }

    /**
     * Picks the first area, in arrival order, whose name contains the located city; with no match
     * or no city, selectedArea keeps its previous value.
     */
    private void matchSelectedArea() {
        if (!TextUtils.isEmpty(currentCity)) {
            for (Area area : areaList) {
                if (area.getName().contains(currentCity)) {
                    selectedArea = area;
                    break;
                }
            }
        }
    }

    @Override
    public void onLocationClick() {
        // Still locating shows a toast, no city restarts location, and a matched area is returned;
        // a city with no matching area does nothing.
        if (locationReady) {
            if (TextUtils.isEmpty(currentCity)) {
                // No city was resolved: locate again
                locationReady = false;
                locationManager.stop();
                locationManager.start();
                // Clears the failure flag and the city shown by the adapter until the new result
                // arrives.
                areaAdapter.setLocation(false, null);
            } else if (selectedArea != null) {
                saveRecentArea(selectedArea);
                Intent data = new Intent();
                data.putExtra("area", selectedArea);
                setResult(27, data);
                finish();
            }
        } else {
            showToastRes(R.string.location_going);
        }
    }

    @Override
    public void onAreaSelect(Area area) {
        // Same result path as a located area: saved to recent, returned under "area" with code 27,
        // then the screen closes.
        saveRecentArea(area);
        Intent data = new Intent();
        data.putExtra("area", area);
        setResult(27, data);
        finish();
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);

        // Created on the main thread, so posts from the location callback run there.
        handler = new Handler();

        areaList = new ArrayList<>();
        locationReady = false;
        dataLoaded = false;

        txtTitle.setText(getIntent().getStringExtra("title"));

        layoutManager = new LinearLayoutManager(this);
        recyclerViewArea.setLayoutManager(layoutManager);


        // The adapter must exist before onStart registers the location listener, since the
        // callback updates it.
        areaAdapter = new AdapterArea(this);
        areaAdapter.setRecentAreas(PreferencesHelper.getAreaVisitedRecently(this));
        recyclerViewArea.setAdapter(areaAdapter);
        final StickyRecyclerHeadersDecoration headerDecoration = new StickyRecyclerHeadersDecoration(areaAdapter);
        recyclerViewArea.addItemDecoration(headerDecoration);
        // Header views are rebuilt whenever the adapter reports a full data change.
        areaAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerDecoration.invalidateHeaders();
            }
        });
        areaAdapter.setOnAreaSelectListener(this);

        loadAreas();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Uses the application's shared helper, which exists only once the SDKs have been
        // initialised.
        locationManager = application.getLocationHelper();
        locationManager.registerListener(locationListener);
        locationManager.restart(locationManager.getDefaultOption());
        locationManager.start();
    }

    @Override
    protected void onStop() {
        // Location runs only while the screen is visible; the listener is removed before stopping.
        locationManager.unregisterListener(locationListener);
        locationManager.stop();
        super.onStop();
    }

    @OnClick(R.id.txtReset)
    public void reset() {
        // Returns code 27 with no "area" extra, the same code used for a pick.
        setResult(27, new Intent());
        finish();
    }
}
