/*
 * Builds one list out of three fixed rows at positions 0 to 2, followed by one row per area.
 * getItemViewType clamps every position from 3 up to the area type, so area index i sits at
 * position i + 3. Each setter refreshes only the row it changes, except setAreas, which refreshes
 * all. Clicks on the location row and on any area row go to OnAreaSelectListener, and nothing
 * happens while no listener is set. Sticky headers are keyed by first letter, so the areas must
 * arrive sorted for each letter to head one block.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.Area;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of AreaActivity: the current location, the recent areas and the title of the list come
 * first, then the areas (sorted by the activity) under sticky first-letter headers.
 */
public class AdapterArea extends RecyclerView.Adapter<AdapterArea.ViewHolder>
        implements StickyRecyclerHeadersAdapter<AdapterArea.ViewHolder> {
    // View types; the first three are also the positions of the rows before the areas, which is why
    // AreaActivity scrolls to a letter's index in the areas + 3
    private static final int TYPE_LOCATION = 0, TYPE_RECENT = 1, TYPE_TITLE = 2, TYPE_AREA = 3;

    private final Context context;
    /**
     * Starts empty, so before setAreas the list shows just the three fixed rows.
     */
    private List<Area> areas = new ArrayList<>();
    private List<Area> recentAreas = new ArrayList<>();
    /**
     * Takes priority over city when binding the location row.
     */
    private boolean locationFailed;
    private String city;
    private OnAreaSelectListener listener;

    public AdapterArea(Context context) {
        this.context = context;
    }

    /**
     * Failed shows the retry text, a city shows the city, neither shows that locating goes on.
     */
    public void setLocation(boolean failed, String city) {
        this.locationFailed = failed;
        this.city = city;
        // The row type doubles as the row's position.
        notifyItemChanged(TYPE_LOCATION);
    }

    /**
     * The list shown in the recent row; AreaActivity changes and saves it in place.
     */
    public List<Area> getRecentAreas() {
        return recentAreas;
    }

    public void setRecentAreas(List<Area> recentAreas) {
        // PreferencesHelper gives null until areas were saved once
        this.recentAreas = recentAreas == null ? new ArrayList<Area>() : recentAreas;
        notifyItemChanged(TYPE_RECENT);
    }

    public void setAreas(List<Area> areas) {
        // Kept by reference, so later changes to the caller's list show after the next notify.
        this.areas = areas;
        notifyDataSetChanged();
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 10 areas give 13 rows.
        return TYPE_AREA + areas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 return their own type; position 7 returns 3 and binds area index 4.
        return Math.min(position, TYPE_AREA);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The title row reuses the header layout, so it looks like the sticky letter headers.
        int layout = viewType == TYPE_LOCATION ? R.layout.item_area_location : viewType == TYPE_RECENT
                ? R.layout.item_area_recent : viewType == TYPE_TITLE ? R.layout.item_area_header : R.layout.item_area;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_LOCATION:
                if (locationFailed) {
                    holder.txtName.setText(R.string.area_location_failed);
                } else if (TextUtils.isEmpty(city)) {
                    holder.txtName.setText(R.string.location_going);
                } else {
                    holder.txtName.setText(city);
                }
                holder.txtName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after binding still
                        // receives the click.
                        if (listener != null) {
                            listener.onLocationClick();
                        }
                    }
                });
                break;
            case TYPE_RECENT:
                // The holder has three recent slots, so only the first three recent areas appear.
                for (int i = 0; i < holder.txtRecents.length; i++) {
                    TextView view = holder.txtRecents[i];
                    // INVISIBLE rather than GONE keeps empty slots taking their space, so the
                    // filled ones keep their positions.
                    view.setVisibility(i < recentAreas.size() ? View.VISIBLE : View.INVISIBLE);
                    if (i < recentAreas.size()) {
                        bindArea(view, recentAreas.get(i));
                    }
                }
                break;
            case TYPE_TITLE:
                holder.txtName.setText(R.string.area_all);
                break;
            default:
                // Subtracting the three fixed rows gives the list index; for example, position 5
                // maps to area 2.
                bindArea(holder.txtName, areas.get(position - TYPE_AREA));
        }
    }

    private void bindArea(TextView view, final Area area) {
        view.setText(area.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAreaSelect(area);
                }
            }
        });
    }

    /**
     * The first letter of an area; the rows before the areas have no header (-1).
     */
    @Override
    public long getHeaderId(int position) {
        // The char widens to a long id, for example 'B' becomes 66, so all areas with one letter
        // share one header.
        return position < TYPE_AREA ? -1 : areas.get(position - TYPE_AREA).getFirstLetter();
    }

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_area_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int position) {
        // Only reached for area rows, since the fixed rows report no header, so the index is never
        // negative.
        holder.txtName.setText(String.valueOf(areas.get(position - TYPE_AREA).getFirstLetter()));
    }

    public interface OnAreaSelectListener {
        void onLocationClick();

        void onAreaSelect(Area area);
    }

    /**
     * One holder class serves every layout. A field whose id a layout lacks is left null, and
     * onBindViewHolder touches only the fields of the row's type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView[] txtRecents;

        ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            txtRecents = new TextView[]{view.findViewById(R.id.txtRecent1), view.findViewById(R.id.txtRecent2),
                    view.findViewById(R.id.txtRecent3)};
        }
    }
}
