/*
 * Suggests city names in an auto-complete field from two lists. AllItems holds every known city
 * and is the only list the filter searches. MatchItems holds the current suggestions, and
 * getCount, getItem and getView read only from it. The filter matches city prefixes without regard
 * to case, swaps the results into MatchItems and then notifies the view.
 */
package ch.pelnefen.patient.dam.doctorslist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.pelnefen.patient.CTextView;
import ch.pelnefen.patient.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AutoCompleteCityArrayAdapter extends ArrayAdapter<String> {

    private Filter filter;
    private List<String> AllItems;
    /**
     * MatchItems is reached only through getMatchItems, which creates it when it is first needed.
     */
    private List<String> MatchItems;

    /**
     * The constructors that take no items leave both lists empty, so nothing is shown until items
     * are added and a filter pass has run.
     */
    public AutoCompleteCityArrayAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        this.AllItems = new ArrayList<>();
    }

    public AutoCompleteCityArrayAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        this.AllItems = new ArrayList<>();
    }

    public AutoCompleteCityArrayAdapter(@NonNull Context context, int resource, @NonNull String[] objects) {
        super(context, resource, objects);
        this.AllItems = new ArrayList<>();
        Collections.addAll(this.AllItems, objects);
        Collections.addAll(this.getMatchItems(), objects);
    }

    public AutoCompleteCityArrayAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull String[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.AllItems = new ArrayList<>();
        Collections.addAll(this.AllItems, objects);
        Collections.addAll(this.getMatchItems(), objects);
    }

    public AutoCompleteCityArrayAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
        // AllItems gets its own copy here, while the base adapter keeps the list it was given.
        this.AllItems = new ArrayList<>(objects);
        this.getMatchItems().addAll(objects);
    }

    public AutoCompleteCityArrayAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.AllItems = new ArrayList<>(objects);
        this.getMatchItems().addAll(objects);
    }

    @Override
    public void clear() {
        // Clears the suggestions, the base storage and the full list, so a following addAll starts
        // from nothing.
        getMatchItems().clear();
        super.clear();

        if(AllItems != null && !AllItems.isEmpty())
            AllItems.clear();
    }

    @Override
    public void addAll(String... items) {
        // New items go to the base storage and to AllItems but not to MatchItems, so they are
        // shown only after the next filter pass.
        super.addAll(items);

        Collections.addAll(this.AllItems, items);
    }

    @Override
    public void addAll(@NonNull Collection<? extends String> collection) {
        super.addAll(collection);

        this.AllItems.addAll(collection);
    }

    @Override
    public int getCount() {
        return getMatchItems().size();
    }

    @Override
    public String getItem(int position) {
        List<String> matchItems= getMatchItems();
        // A position past the end does not throw. With three matches, position 5 returns match 0,
        // and with no matches it returns an empty string.
        if(position >= matchItems.size()) {

            if(matchItems.size() > 0)
                return matchItems.get(0);

            return "";
        }

        return matchItems.get(position);
    }

    private List<String> getMatchItems() {
        if(this.MatchItems == null)
            this.MatchItems = new ArrayList<>();

        return this.MatchItems;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        if(filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults result = new FilterResults();
                    // A null constraint gives an empty result, which publishResults then turns
                    // into an empty suggestion list.
                    if(constraint == null) {
                        result.values = new ArrayList<String>();
                        result.count = 0;
                        return result;
                    }

                    // Both sides are lowered with Locale.ROOT so matching does not depend on the
                    // device language. The constraint "Ber" matches "Bern" and "berlingen" but not
                    // "Oberried", because the test is startsWith and not contains. Null entries
                    // are skipped.
                    String search = constraint.toString().toLowerCase(Locale.ROOT);
                    List<String> match = new ArrayList<>();
                    for(String item: AllItems) {
                        if(item != null && item.toLowerCase(Locale.ROOT).startsWith(search)) {
                            match.add(item);
                        }
                    }

                    result.values = match;
                    result.count = match.size();
                    return result;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Android's Filter calls performFiltering on a worker thread and
                    // publishResults on the UI thread, so MatchItems is changed only on the UI
                    // thread.
                    if(getMatchItems().size() > 0)
                        getMatchItems().clear();

                    getMatchItems().addAll((List<String>) results.values);
                    notifyDataSetChanged();
                }
            };
        }

        return filter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused, and a new dam_city_row_item row is inflated only when none is
        // given. The text is set only if the row contains damCityName.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.dam_city_row_item, parent, false);
        }

        String item = getItem(position);
        CTextView damCityName = convertView.findViewById(R.id.damCityName);
        Log.i("DAM bef: ", item);
        if(damCityName != null) {
            Log.i("DAM: ", item);
            damCityName.setText(item);
        }

        return convertView;
    }
}
