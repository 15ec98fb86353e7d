/*
 * Manages clients stored in the SQLite "client" table, split into three groups numbered 0, 1 and
 * 2. Twelve buttons drive it. One trio loads a group into the static parallel lists, one trio
 * opens an add form for a group, and two trios switch the row-tap mode between delete and edit.
 * The flag field carries that mode from onClick to the list's item listener. Each change writes
 * the database first, then updates the lists at the same index and calls notifyDataSetChanged so
 * MyBaseAdapter redraws from them.
 */
package com.example.managementsystem.Fragments;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.managementsystem.MainActivity;
import com.example.managementsystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows clients from the "client" table by group (column "zt"), and lets the user search, add,
 * delete or edit them. The list shows whatever is in the static lists below.
 */
public class Fragment2 extends Fragment implements View.OnClickListener {

	private View layoutView2;
	/**
	 * Taken from the inflated layout in onCreateView and used for every dialog, toast, inflate and
	 * the database helper, so it stays null until that method has run.
	 */
	private Context context;
	/**
	 * Created in onCreateView; each operation opens its own database from it and closes it before
	 * returning.
	 */
	MainActivity.MyHelper myHelper;
	/**
	 * db and cursor are used only by search, which opens and closes both within one call.
	 */
	SQLiteDatabase db;
	Cursor cursor;
	/**
	 * Parallel lists: the same index in names, phones, addresss, zts and ids (the row's "client"
	 * column) is the same client. Every add, remove or set must touch all of them in the same
	 * order, or the adapter shows mixed-up rows.
	 */
	public static List<String> names = new ArrayList<String>();
	public static List<String> phones = new ArrayList<String>();
	public static List<String> addresss = new ArrayList<String>();
	public static List<Integer> zts = new ArrayList<Integer>();
	public static List<Long> ids = new ArrayList<Long>();
	private ListView mListView;
	/**
	 * Reads the static lists directly, so it only redraws after notifyDataSetChanged is called.
	 */
	MyBaseAdapter mAdapter = new MyBaseAdapter();
	private ImageButton btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10, btn11, btn12;
	/**
	 * Row-tap mode: 0 asks to delete, 1 opens the edit form. It starts at 0, so taps before any
	 * mode button ask to delete.
	 */
	private int flag;

	/**
	 * Wires all twelve buttons to this fragment's onClick and attaches the adapter, which shows
	 * whatever the static lists already hold until a search or add changes them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
	//这里我们来给fragment找到指定的布局
		layoutView2 = inflater.inflate(R.layout.fragment2, container, false);
		context = layoutView2.getContext();
		btn1 = layoutView2.findViewById(R.id.btn1);
		btn2 = layoutView2.findViewById(R.id.btn2);
		btn3 = layoutView2.findViewById(R.id.btn3);
		btn4 = layoutView2.findViewById(R.id.btn4);
		btn5 = layoutView2.findViewById(R.id.btn5);
		btn6 = layoutView2.findViewById(R.id.btn6);
		btn7 = layoutView2.findViewById(R.id.btn7);
		btn8 = layoutView2.findViewById(R.id.btn8);
		btn9 = layoutView2.findViewById(R.id.btn9);
		btn10 = layoutView2.findViewById(R.id.btn10);
		btn11 = layoutView2.findViewById(R.id.btn11);
		btn12 = layoutView2.findViewById(R.id.btn12);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btn7.setOnClickListener(this);
		btn8.setOnClickListener(this);
		btn9.setOnClickListener(this);
		btn10.setOnClickListener(this);
		btn11.setOnClickListener(this);
		btn12.setOnClickListener(this);

		mListView = layoutView2.findViewById(R.id.lv);
		myHelper = new MainActivity.MyHelper(context);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				// flag is read at tap time, so the mode is whichever mode button was pressed last.
				if (flag==0) {
					new AlertDialog.Builder(context).setTitle("请问")
							.setIcon(R.mipmap.ic_launcher)
							.setMessage("是否确定删除？")
							.setNegativeButton("取消", null)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which){
									// position is the tapped row's list index and also indexes
									// ids, so the lists must still match the shown rows when the
									// user confirms.
									SQLiteDatabase readableDatabase = myHelper.getReadableDatabase();
									// Only the tapped client's row is removed, matched by its id.
									readableDatabase.delete("client", "client=?", new String[]{String.valueOf(ids.get(position))});
									readableDatabase.close();
									// The same position is removed from all five lists before the
									// adapter is told, which keeps them aligned.
									names.remove(position);
									phones.remove(position);
									addresss.remove(position);
									zts.remove(position);
									ids.remove(position);
									mAdapter.notifyDataSetChanged();
									Toast.makeText(context, "成功删除", Toast.LENGTH_SHORT).show();
								}
							}).show();
				}
				else if (flag == 1) {
					View view1 = View.inflate(context, R.layout.activity_dialog, null);
					final EditText editText1 = view1.findViewById(R.id.editText);
					editText1.setHint("请输入姓名");
					final EditText editText2 = view1.findViewById(R.id.editText2);
					editText2.setHint("请输入年龄");
					final EditText editText3 = view1.findViewById(R.id.editText3);
					editText3.setHint("请输入电话");
					final EditText editText4 = view1.findViewById(R.id.editText4);
					editText4.setHint("请输入住址");
					final EditText editText5 = view1.findViewById(R.id.editText5);
					editText5.setHint("请输入家庭电话");
					SQLiteDatabase database = myHelper.getReadableDatabase();
					// Reads the whole table and fills the fields from the row whose column 0 is the
					// tapped client's id. Columns are read by position: 1 is name, 2 age, 3 phone,
					// 4 address, 5 idcard.
					Cursor c = database.query("client", null, null, null, null, null, null);
					// If the table is empty or no row matches, the fields keep only their hints
					// and the form opens blank.
					if (c.moveToFirst()) {
						try {
							do {
								// ids holds Long, which is unboxed here, so this compares values
								// rather than object references.
								if (ids.get(position) == c.getLong(0)) {
									editText1.setText(c.getString(1));
									editText2.setText(c.getString(2));
									editText3.setText(c.getString(3));
									editText4.setText(c.getString(4));
									editText5.setText(c.getString(5));
									break;
								}
							} while (c.moveToNext());
						} catch (Exception e) {
							// Any error while reading, such as a position outside the lists, is
							// caught and shown as a message; the edit form still opens afterwards.
							Toast.makeText(context, "未选择客户", Toast.LENGTH_SHORT).show();
						}
					}
					c.close();
					database.close();
					// Nothing is saved until both this form and the confirmation dialog below are
					// accepted.
					AlertDialog.Builder dialog = new AlertDialog.Builder(context);
					dialog.setTitle("输入客户信息").setIcon(android.R.drawable.ic_dialog_info).setView(view1).
							setNegativeButton("取消", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							final String name = editText1.getText().toString();
							final int age;
							// A blank or non-numeric age makes parseInt throw; the click then
							// returns before the confirmation dialog, so nothing is saved.
							try {
								age = Integer.parseInt(editText2.getText().toString());
							} catch (NumberFormatException e) {
								Toast.makeText(context, "年龄请输入数字", Toast.LENGTH_SHORT).show();
								return;
							}
							final String phone = editText3.getText().toString(); //获取输入框内容，即电话
							final String address = editText4.getText().toString(); //获取输入框内容，即地址
							final String idcard = editText5.getText().toString(); //获取输入框内容，即身份证

							new AlertDialog.Builder(context).setTitle("请问")
									.setIcon(R.mipmap.ic_launcher)
									.setMessage("是否确定修改？")
									.setNegativeButton("取消", null)
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											SQLiteDatabase writableDatabase = myHelper.getWritableDatabase();
											ContentValues values = new ContentValues();
											values.put("name", name);
											values.put("age", age);
											values.put("phone", phone);
											values.put("address", address);
											values.put("idcard", idcard);
											// The stored group is written back unchanged, so
											// editing never moves a client to another group.
											values.put("zt", zts.get(position));
											// Only the tapped client's row is changed, matched by its id.
											writableDatabase.update("client", values, "client=?", new String[]{String.valueOf(ids.get(position))});
											writableDatabase.close();
											// The list shows only name, phone and address, so only
											// those lists change; zts and ids keep their values.
											names.set(position, name);
											Fragment2.phones.set(position, phone);
											Fragment2.addresss.set(position, address);
											mAdapter.notifyDataSetChanged();
											Toast.makeText(context, "已成功修改", Toast.LENGTH_SHORT).show();
										}
									}).show();
						}
					});
					dialog.show();//显示对话框
				}
			}
		});
		return layoutView2;
	}

	/**
	 * Rebuilds the lists from scratch: all five are cleared, then each table row whose column 6
	 * equals flag is appended in cursor order. For example search(1) keeps only rows with 1 in
	 * column 6. For a flag other than 0, 1 or 2 the table is not read and the list shows empty.
	 */
	private void search(int flag){
		names.clear();
		phones.clear();
		addresss.clear();
		zts.clear();
		ids.clear();
		if(flag == 0 || flag ==1 || flag == 2){
			db = myHelper.getReadableDatabase();
			cursor = db.query("client",null,null,null,null,null,null);
			if (cursor.moveToFirst()){
				do {
					// Column 6 is the group value filtered on; column 0 becomes the id that delete
					// and update later match against the client column.
					if (cursor.getInt(6) == flag){
						names.add(cursor.getString(1));
						phones.add(cursor.getString(3));
						addresss.add(cursor.getString(4));
						zts.add(cursor.getInt(6));
						ids.add(cursor.getLong(0));
					}
				}while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		}
		// Runs even when the table was not read, so a cleared list is redrawn empty.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Opens a form for a new client in group flag and does nothing for any other value. Saving
	 * takes two confirmations, and the age uses the same integer check as the edit form.
	 */
	private void add(int flag){
		if(flag ==0 || flag ==1 || flag ==2) {
			View view = View.inflate(context,R.layout.activity_dialog,null);
			final EditText editText1 = view.findViewById(R.id.editText);
			editText1.setHint("请输入姓名");
			final EditText editText2 = view.findViewById(R.id.editText2);
			editText2.setHint("请输入年龄");
			final EditText editText3 = view.findViewById(R.id.editText3);
			editText3.setHint("请输入电话");
			final EditText editText4 = view.findViewById(R.id.editText4);
			editText4.setHint("请输入住址");
			final EditText editText5 = view.findViewById(R.id.editText5);
			editText5.setHint("请输入家庭电话");
			AlertDialog.Builder builder = new AlertDialog.Builder(context); //创建alertDialog对象
			builder.setTitle("输入客户信息").setIcon(android.R.drawable.ic_dialog_info).setView(view).
					setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					final String name = editText1.getText().toString();
					final int age;
					try {
						age = Integer.parseInt(editText2.getText().toString());
					} catch (NumberFormatException e) {
						Toast.makeText(context, "年龄请输入数字", Toast.LENGTH_SHORT).show();
						return;
					}
					final String phone = editText3.getText().toString(); 			//获取输入框内容，即电话
					final String address = editText4.getText().toString(); 		//获取输入框内容，即地址
					final String idcard = editText5.getText().toString(); 		//获取输入框内容，即身份证

					new AlertDialog.Builder(context).setTitle("请问").setIcon(R.mipmap.ic_launcher)
							.setMessage("是否确定添加？")
							.setNegativeButton("取消", null)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									SQLiteDatabase writableDatabase = myHelper.getWritableDatabase();
									ContentValues values = new ContentValues();
									values.put("name",name);
									values.put("age",age);
									values.put("phone",phone);
									values.put("address",address);
									values.put("idcard",idcard);
									// The parameter flag shadows the mode field, so the new row
									// gets the group of the add button pressed, not the
									// delete/edit mode.
									values.put("zt",flag);
									// insert returns the new row's id, which is kept in ids for
									// later delete and update; ids grows before the others, but
									// all five lists grow by one within this click.
									ids.add(writableDatabase.insert("client",null,values));
									writableDatabase.close();
									// Listed only once the entry is stored.
									names.add(name);
									addresss.add(address);
									phones.add(phone);
									zts.add(flag);
									mAdapter.notifyDataSetChanged();
									// After the lists and adapter are updated, MainActivity is
									// started with a new intent and the toast follows.
									Intent intent=new Intent(context,MainActivity.class);
									startActivity(intent);
									Toast.makeText(context, "已成功添加", Toast.LENGTH_SHORT).show();
								}
							}).show();
				}
			});
			builder.show(); //显示对话框
		}
	}

	/**
	 * btn1 to btn3 search groups 0 to 2, and btn4, btn7 and btn10 add to groups 0, 1 and 2. btn5,
	 * btn8 and btn11 all set delete mode, and btn6, btn9 and btn12 all set edit mode. The mode is
	 * not tied to a group and applies to whatever list is shown.
	 */
	@Override
	public void onClick(View v){
		switch(v.getId()){
			case R.id.btn1:
				search(0);
				break;
			case R.id.btn2:
				search(1);
				break;
			case R.id.btn3:
				search(2);
				break;
			case R.id.btn4:
				add(0);
				break;
			case R.id.btn5:
				Toast.makeText(getContext(),"请您在选择要删除的客户信息",Toast.LENGTH_SHORT).show();
				flag = 0;
				break;
			case R.id.btn6:
				Toast.makeText(getContext(),"请您在选择要编辑的客户信息",Toast.LENGTH_SHORT).show();
				flag = 1;
				break;
			case R.id.btn7:
				add(1);
				break;
			case R.id.btn8:
				Toast.makeText(getContext(),"请您在选择要删除的客户信息",Toast.LENGTH_SHORT).show();
				flag = 0;
				break;
			case R.id.btn9:
				Toast.makeText(getContext(),"请您在选择要编辑的客户信息",Toast.LENGTH_SHORT).show();
				flag = 1;
				break;
			case R.id.btn10:
				add(2);
				break;
			case R.id.btn11:
				Toast.makeText(getContext(),"请您在选择要删除的客户信息",Toast.LENGTH_SHORT).show();
				flag = 0;
				break;
			case R.id.btn12:
				Toast.makeText(getContext(),"请您在选择要编辑的客户信息",Toast.LENGTH_SHORT).show();
				flag = 1;
				break;
		}
	}

	/**
	 * getCount uses names alone, so the other lists must be at least as long for getView to fill
	 * every row.
	 */
	class MyBaseAdapter extends BaseAdapter {
		@Override
		public int getCount(){
			return names.size();
		}
		@Override
		public Object getItem(int i){
			return names.get(i);
		}
		@Override
		public long getItemId(int i){
			// The row position is returned as the item id; the database id stays in ids.
			return i;
		}
		@Override
		public View getView(int i, View view, ViewGroup viewGroup){
			// A new row view is inflated on every call; the recycled view passed in is not reused.
			view = View.inflate(context, R.layout.list_item, null);
			try{
				TextView tv = view.findViewById(R.id.name);
				TextView tv1 = view.findViewById(R.id.address);
				TextView tv2 = view.findViewById(R.id.phone);
				ImageView image = view.findViewById(R.id.image);
				tv.setText(names.get(i));						//姓名
				tv1.setText(addresss.get(i));		//地址
				tv2.setText(phones.get(i));						//电话
				// Picks the icon by group, e.g. a zts value of 1 gets l22; any value outside 0 to
				// 2 leaves the image with no background set.
				if (zts.get(i) == 0 ) {
					image.setBackgroundResource(R.drawable.l21);
				}
				else if (zts.get(i) == 1 ) {
					image.setBackgroundResource(R.drawable.l22);
				}
				else if (zts.get(i) == 2 ) {
					image.setBackgroundResource(R.drawable.l23);
				}
			}catch (Exception e){
				// Any exception while filling the row, such as an index past the end of a shorter
				// list, shows this toast and the row is returned partly filled.
				Toast.makeText(context, "已经滑到尽头啦", Toast.LENGTH_SHORT).show();
			}
			return view;
		}
	}

}
