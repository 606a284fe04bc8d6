/*
 * Reads the zone resource once in onCreate into two parallel lists of ids and city names. Every
 * edit of the search field, and one call with null at start-up, rebuilds both the adapter and
 * mShownIds from them in the same order, so a tapped row's position is also its index in
 * mShownIds.
 */
package com.vellalin.worldclock;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vellalin.util.StatusBarUtil;
import com.drasazo.deskclock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities of timezones.xml. The search field narrows the list by name; a tap returns
 * result code 1 with the city's zone id in the "zone" extra.
 */
public class ZoneList extends Activity implements AdapterView.OnItemClickListener, TextWatcher {

	/**
	 * mIds and mNames share indexes: entry i's id and the city name after its comma.
	 */
	private final List<String> mIds = new ArrayList<String>();
	private final List<String> mNames = new ArrayList<String>();
	/** Zone ids of the rows shown, in list order. */
	private final List<String> mShownIds = new ArrayList<String>();

	private ArrayAdapter<String> mAdapter;
	private TextView mNoResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarMode(this, true, R.color.statuscolor);
		setContentView(R.layout.iphone_world_clock_zonelist_layout);

		// Each entry reads <timezone id="Europe/Paris">GMT+1:00, Paris</timezone>.
		XmlResourceParser xrp = getResources().getXml(R.xml.timezones);
		// Any exception ends the whole read; entries added before it stay listed.
		try {
			while (xrp.next() != XmlResourceParser.END_DOCUMENT) {
				if (xrp.getEventType() == XmlResourceParser.START_TAG && "timezone".equals(xrp.getName())) {
					// The first attribute is taken as the id, whatever its name.
					mIds.add(xrp.getAttributeValue(0));
					mNames.add(xrp.nextText().split(", ")[1]);
				}
			}
		} catch (Exception e) {
			Log.e(IphoneClockListItem.TAG, "Unable to read timezones.xml file");
		}
		xrp.close();

		mAdapter = new ArrayAdapter<String>(this, R.layout.zone_list_item);
		ListView list = (ListView) findViewById(R.id.list_view);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(this);
		mNoResult = (TextView) findViewById(R.id.no_result);
		((EditText) findViewById(R.id.search_src_text)).addTextChangedListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Null gives an empty query, which every name contains, so all cities show.
		afterTextChanged(null);
	}

	/**
	 * Shows the cities whose name contains the search text, ignoring case.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		String query = s == null ? "" : s.toString().trim().toLowerCase();
		mAdapter.clear();
		// Cleared with the adapter so the two stay in step; the no-result text shows when nothing
		// matches.
		mShownIds.clear();
		for (int i = 0; i < mNames.size(); i++) {
			if (mNames.get(i).toLowerCase().contains(query)) {
				mAdapter.add(mNames.get(i));
				mShownIds.add(mIds.get(i));
			}
		}
		mNoResult.setVisibility(mShownIds.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes mShownIds, the filtered ids, not the full mIds.
		setResult(IphoneWorldClock.TIME_ZONE, new Intent().putExtra("zone", mShownIds.get(position)));
		finish();
	}
}
