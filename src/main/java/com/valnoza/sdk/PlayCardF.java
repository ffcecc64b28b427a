/*
 * Game card channel: it sends code "3" with the chosen card type and face value, plus the card
 * number and password. typeResult and numberResult are parallel lists: entry i of numberResult
 * holds the face values for card type i. Picking a type replaces the list in the value spinner.
 */
package com.valnoza.sdk;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.valnoza.sdk.entities.GameCardType;
import com.valnoza.sdk.entities.Netable;

import java.util.ArrayList;

/** Pay with a game card: the card kind, then one of its face values, number and password. */
public class PlayCardF extends PayChannelF {
	public static String paychannel = "3";
	private GameCardType[] gameCardTypes;
	private ArrayList<String> typeResult = new ArrayList<String>();
	private ArrayList<ArrayList<String>> numberResult = new ArrayList<ArrayList<String>>();

	public PlayCardF() {
	}

	public PlayCardF(GameCardType[] gameCardTypes, Netable verifi, ArrayList<String> typeResult, ArrayList<ArrayList<String>> numberResult) {
		this.gameCardTypes = gameCardTypes;
		this.verifi = verifi;
		this.typeResult = typeResult;
		this.numberResult = numberResult;
	}

	@Override
	protected String channel() {
		return paychannel;
	}

	@Override
	protected void buildForm() {
		addText(form, "游戏卡类型", 14, "#666666");
		Spinner type = addChoice("cardtype", typeResult);
		addText(form, "面值", 14, "#666666");
		// Starts with a copy of the first type's values, because the type spinner first shows type
		// 0. If there are no types, the list is empty.
		final Spinner value = addChoice("cardmoney", numberResult.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(numberResult.get(0)));
		type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// position indexes numberResult directly, so there must be one list for each type;
				// for example, picking the third type shows numberResult.get(2).
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, numberResult.get(position));
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				value.setAdapter(adapter);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		addInput("cardno", "游戏卡卡号", false);
		addInput("cardpwd", "游戏卡密码", false);
		addPayButton("确认支付", paychannel);
	}
}
