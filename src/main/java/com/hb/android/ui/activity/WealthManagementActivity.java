/*
 * Builds a subject sign-up screen. It fetches subjects, textbooks and user info for the typeId and
 * classifyId extras and fills three lists from them. The user can then pick an exam hall for each
 * offline subject, edit contact details and submit. initView must run before initData, because the
 * adapter setup and the response callback use the views it finds. Hall choices are written into
 * the LocationItem objects held by the location adapter, and submitRegistration reads them back to
 * pair each selected subject with its hall. A successful submission opens the payment screen with
 * the returned order id.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.hb.android.R;

import com.hb.android.http.model.ApiResponse;
import app.api.request.SignUpDataRequest;
import app.api.request.SignUpRequest;
import app.model.SubjectSelection;
import com.hb.android.app.BaseActivity;
import app.ui.adapter.LocationAdapter;
import app.ui.adapter.SubjectSelectAdapter;
import app.ui.adapter.TextbookAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ListSelectDialog;
import com.google.gson.JsonObject;
import com.hb.base.BaseAdapter;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WealthManagementActivity extends BaseActivity implements View.OnClickListener, BaseAdapter.OnChildClickListener {

    /**
     * Holds whichever instance last ran initView. It is cleared when that instance is destroyed.
     */
    public static WealthManagementActivity instance;

    private RecyclerView listSubjects,listTextbook,listLocation;
    private LinearLayoutCompat offlineLayout;
    private ImageView modifyIcon;
    private TextView nameView, contactView, emailView, addressView, payPriceView, okView;
    private SubjectSelectAdapter subjectAdapter;
    private TextbookAdapter textbookAdapter;
    private LocationAdapter locationAdapter;
    /**
     * These contact fields are shown on screen and sent as SignInfo. They come from the server
     * first, are overridden by intent extras when a mobile extra is present, and are replaced
     * again by values returned from the edit screen.
     */
    private String infoId,infoName,infoMobile,infoEmail,infoProvince,infoCity,infoRegion,infoSite,infoArea,mobile,sex;
    private double amount;
    /**
     * Holds the subjects that have at least one exam hall and feeds the location list. It is
     * cleared at the start of each successful load so that repeated loads do not duplicate rows.
     */
    private List<SubjectSelection.SubjectList.LocationItem> subjectList=new ArrayList<>();

    /**
     * Package-level accessor that lets ExamHallPickCallback refresh a row after a hall is picked.
     * The adapter is null until initLocationList has run.
     */
    static LocationAdapter getLocationAdapter(WealthManagementActivity activity) {
        return activity.locationAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wealth_management_activity;
    }

    @Override
    public void initView() {
        // Stores this instance in the static field. onDestroy clears the field only if it still
        // points here, so destroying an older instance never clears a newer one.
        instance=this;
        listSubjects=findViewById(R.id.list_subjects);
        listTextbook=findViewById(R.id.list_textbook);
        listLocation=findViewById(R.id.list_location);
        offlineLayout=findViewById(R.id.ll_offline_exam);
        modifyIcon=findViewById(R.id.iv_modify);
        nameView=findViewById(R.id.tv_name);
        contactView=findViewById(R.id.tv_contact);
        emailView=findViewById(R.id.tv_email);
        addressView=findViewById(R.id.tv_address);
        payPriceView=findViewById(R.id.tv_pay_price);
        okView=findViewById(R.id.tv_ok);
        setOnClickListener(modifyIcon,okView);
    }

    @Override
    public void initData() {
        // The response callback fills the three adapters that the calls below create. Those calls
        // run synchronously right after the request is sent.
        loadUserInfo();
        initSubjectList();
        initTextbookList();
        initLocationList();
    }

    private void loadUserInfo(){
        EasyHttp.get(this).api(new SignUpDataRequest().setTypeId(getString("typeId")).setClassifyId(getString("classifyId")))
                .request(new HttpCallback<ApiResponse<SubjectSelection>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<SubjectSelection> data) {
                        subjectList.clear();
                        List<SubjectSelection.SubjectList.LocationItem> list=data.getData().getSubjectList().getSubjects();
                        textbookAdapter.setData(data.getData().getSubjectList().getTextbooks());
                        subjectAdapter.setData(list);
                        // Starts hidden. The loop shows the section when any subject has halls or
                        // has type "2". The else-if hides it only while no earlier subject has
                        // made it visible: for example, subjects of types 1, 2, 1 without halls
                        // leave it visible after the second one.
                        offlineLayout.setVisibility(View.GONE);
                        for(int i=0;i<list.size();i++){
                            SubjectSelection.SubjectList.LocationItem item=list.get(i);
                            // Each subject must carry a non-null hall list here. Only subjects
                            // with halls go to the location list.
                            if(item.getExaminationHallList().size()!=0){
                                subjectList.add(item);
                                offlineLayout.setVisibility(View.VISIBLE);
                            }else{
                                if("2".equals(list.get(i).getType())){
                                    offlineLayout.setVisibility(View.VISIBLE);
                                }else if(offlineLayout.getVisibility()!=View.VISIBLE){
                                    offlineLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                        locationAdapter.setData(subjectList);
                        infoId=data.getData().getSubjectList().getUserInfo().getId();
                        infoName=data.getData().getSubjectList().getUserInfo().getName();
                        infoArea=data.getData().getSubjectList().getUserInfo().getArea();
                        infoMobile=data.getData().getSubjectList().getUserInfo().getMobile();
                        infoEmail=data.getData().getSubjectList().getUserInfo().getEmail();
                        infoProvince=data.getData().getSubjectList().getUserInfo().getProvince();
                        infoCity=data.getData().getSubjectList().getUserInfo().getCity();
                        infoRegion=data.getData().getSubjectList().getUserInfo().getRegion();
                        infoSite=data.getData().getSubjectList().getUserInfo().getSite();
                        mobile=data.getData().getSubjectList().getUserInfo().getMobile();
                        String address;
                        // When province equals city, the city is left out so it is not shown
                        // twice. For example, province A, city A, region B, site C gives ABC,
                        // while city D instead gives ADBC.
                        if(data.getData().getSubjectList().getUserInfo().getProvince().equals(data.getData().getSubjectList().getUserInfo().getCity())){
                            address=data.getData().getSubjectList().getUserInfo().getProvince()+data.getData().getSubjectList().getUserInfo().getRegion()+data.getData().getSubjectList().getUserInfo().getSite();
                        }else {
                            address=data.getData().getSubjectList().getUserInfo().getProvince()+data.getData().getSubjectList().getUserInfo().getCity()+data.getData().getSubjectList().getUserInfo().getRegion()+data.getData().getSubjectList().getUserInfo().getSite();
                        }
                        // Registration details passed in the intent take precedence over the stored ones
                        if(!TextUtils.isEmpty(getString("mobile"))){
                            // An empty or missing mobile extra keeps the server values. Otherwise
                            // every field, including sex, comes from the extras, and the address
                            // is rebuilt with the same province/city rule.
                            infoName=getString("chName");
                            infoMobile=getString("mobile");
                            mobile=getString("mobile");
                            infoEmail=getString("email");
                            infoArea=getString("areaRegister");
                            infoProvince=getString("province");
                            infoCity=getString("city");
                            infoRegion=getString("region");
                            infoSite=getString("address");
                            sex=getString("sex");
                            if(!getString("province").equals(getString("city"))){
                                address=getString("province")+getString("city")+getString("region")+getString("address");
                            }else{
                                address=getString("province")+getString("region")+getString("address");
                            }
                        }
                        nameView.setText(infoName);
                        // Shows the area code with a leading plus, so area 86 and mobile 123
                        // display as +86-123. Submission strips any plus from infoArea before
                        // sending.
                        contactView.setText("+"+infoArea+"-"+infoMobile);
                        emailView.setText(infoEmail);
                        addressView.setText(address);
                    }
                });
    }

    private void initSubjectList(){
        listSubjects.setLayoutManager(new LinearLayoutManager(this));
        listSubjects.setNestedScrollingEnabled(false);
        subjectAdapter = new SubjectSelectAdapter(this);
        listSubjects.setAdapter(subjectAdapter);
    }

    private void initTextbookList(){
        listTextbook.setLayoutManager(new LinearLayoutManager(this));
        listTextbook.setNestedScrollingEnabled(false);
        textbookAdapter = new TextbookAdapter(this);
        listTextbook.setAdapter(textbookAdapter);
    }

    private void initLocationList(){
        listLocation.setLayoutManager(new LinearLayoutManager(this));
        listLocation.setNestedScrollingEnabled(false);
        locationAdapter = new LocationAdapter(this);
        // Tapping a location row opens the hall picker for that subject's row position.
        locationAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            showLocationPicker(recyclerView, itemView, position);
        });
        listLocation.setAdapter(locationAdapter);
    }

    /**
     * Has an empty body, so child clicks that reach this listener do nothing.
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public void onClick(View v) {
        if(v==modifyIcon){
            Intent intent=new Intent(this,RegisterInfoModifyAcitivty.class);
            intent.putExtra("infoId",infoId);
            intent.putExtra("infoName",infoName);
            intent.putExtra("infoMobile",infoMobile);
            intent.putExtra("infoEmail",infoEmail);
            intent.putExtra("infoProvince",infoProvince);
            intent.putExtra("infoCity",infoCity);
            intent.putExtra("infoRegion",infoRegion);
            intent.putExtra("infoSite",infoSite);
            intent.putExtra("infoArea",infoArea);
            // Sends the current values to the editor. onActivityResult accepts the edited values
            // only for request code 888 with result code 999.
            startActivityForResult(intent, 888);
        }
        // This is a separate if rather than an else-if. Since the two views are distinct, at most
        // one branch runs per click.
        if(v==okView){
            submitRegistration();
        }
    }

    private void showLocationPicker(RecyclerView recyclerView, View itemView, int position) {
        SubjectSelection.SubjectList.LocationItem item = locationAdapter.getItem(position);
        List<SubjectSelection.SubjectList.LocationItem.ExaminationHall> examinationHallList = item.getExaminationHallList();

        List<String> examinationHalls = new ArrayList<>();
        // Index pre-selected in the dialog. It stays 0, highlighting the first hall, when the
        // subject has no saved hall id or the id matches no hall.
        int hallId=0;
        for (int i = 0; i < examinationHallList.size(); i++) {
            SubjectSelection.SubjectList.LocationItem.ExaminationHall examinationHall = examinationHallList.get(i);
            // Each entry shows the hall address on one line and its time range on the next.
            // Entries are added in examinationHallList order, which ExamHallPickCallback relies on
            // to map the picked index back to a hall.
            String address = examinationHall.getProvince() + examinationHall.getCity() + examinationHall.getRegion() + examinationHall.getSite() + "\n" + examinationHall.getStartTime() + "-" + examinationHall.getEndTime();
            examinationHalls.add(address);
            String eid=item.getExaminationHallId();
            if(!TextUtils.isEmpty(eid)&&eid.equals(examinationHall.getId())){
                hallId=i;
            }
        }

        // The title comes from the subject's name. The callback writes the picked hall into item
        // and refreshes that row position.
        new ListSelectDialog.ListSelectDialogBuilder(this)
                .setTitle(locationAdapter.getItem(position).getName())
                .setList(examinationHalls)
                .setSingleSelect()
                .setSelect(hallId)
                .setListener(new ExamHallPickCallback(this, item, examinationHallList,
                        examinationHalls, position))
                .show();
    }

    private void submitRegistration() {
        List<HashMap<String, String>> subjectMaps = new ArrayList<>();
        List<HashMap<String, String>> textbookMaps = new ArrayList<>();

        if (subjectAdapter.getData() != null) {
            // Walks backwards, so subjectMaps lists selected subjects in reverse adapter order.
            // The textbook loop below does the same.
            for (int i = subjectAdapter.getData().size() - 1; i >= 0; i--) {
                if (subjectAdapter.getItem(i).isSelected()) {
                    String subjectId = subjectAdapter.getItem(i).getId();

                    HashMap<String, String> subjectMap = new HashMap<>();
                    subjectMap.put("id", subjectId);

                    // Looks for a location row with the same subject id. The break sits inside the
                    // non-empty check, so a matching row without a hall lets the search continue.
                    // A subject with no picked hall is sent without an examinationHallId key.
                    for (int j = 0; j < locationAdapter.getCount(); j++) {
                        SubjectSelection.SubjectList.LocationItem location = locationAdapter.getItem(j);
                        if (location.getId().equals(subjectId)) {
                            String eid = location.getExaminationHallId();
                            if (!TextUtils.isEmpty(eid)) {
                                subjectMap.put("examinationHallId", eid);
                                break;
                            }
                        }
                    }

                    subjectMaps.add(subjectMap);
                }
            }
        }
            // Each selected textbook sends its id plus its electronic and paper flags, exactly as
            // the item stores them.
            if (textbookAdapter.getData() != null) {
                for (int i = textbookAdapter.getData().size() - 1; i >= 0; i--) {
                    if (textbookAdapter.getItem(i).isSelected()) {
                        HashMap<String, String> textbookMap = new HashMap<>();
                        textbookMap.put("id", textbookAdapter.getItem(i).getId());
                        textbookMap.put("isSelectElectronic", textbookAdapter.getItem(i).getSelectElectronic());
                        textbookMap.put("isSelectPaper", textbookAdapter.getItem(i).getSelectPaper());
                        textbookMaps.add(textbookMap);
                    }
                }
            }


            // At least one subject must be selected, and textbooks alone do not count. The toast
            // ends submission before the confirm dialog appears.
            if (subjectMaps.isEmpty()) {
                toast("\u8bf7\u9009\u62e9\u62a5\u540d\u7684\u79d1\u76ee");
                return;
            }

            // The sign-up request is built and sent only when the user confirms. Cancelling leaves
            // everything unchanged.
            new ConfirmDialog.ConfirmDialogBuilder(getContext())
                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                    .setMessage(R.string.bmth)
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            SignUpRequest signUpRequest = new SignUpRequest();
                            // SignInfo carries the contact fields, which the modify screen may
                            // have edited. RegisterInfo is read again from the original intent
                            // extras, so edits on that screen change only SignInfo. infoArea must
                            // be non-null for the replace call.
                            signUpRequest.setClassifyId(getString("classifyId"))
                                    .setTypeId(getString("typeId"))
                                    .setSubjectList(subjectMaps)
                                    .setCurriculumList(textbookMaps)
                                    .setSignInfor(new SignUpRequest.SignInfo()
                                            .setArea(infoArea.replace("+",""))
                                            .setCity(infoCity)
                                            .setEmail(infoEmail)
                                            .setProvince(infoProvince)
                                            .setId(infoId)
                                            .setMobile(infoMobile)
                                            .setRegion(infoRegion)
                                            .setName(infoName)
                                            .setSite(infoSite))
                                    .setRegister(new SignUpRequest.RegisterInfo()
                                    .setEmailRegister(getString("email"))
                                    .setNameZh(getString("chName"))
                                    .setNameEn(getString("usName"))
                                    .setDocumentType(getString("idType"))
                                    .setIdCode(getString("idNumber"))
                                    .setProvince(getString("province"))
                                    .setCity(getString("city"))
                                    .setRegion(getString("region"))
                                    .setAreaRegister(getString("areaRegister"))
                                    .setSite(getString("address"))
                                    .setSex(getString("sex"))
                                            .setMobileRegister(getString("mobile")));
                            EasyHttp.post(WealthManagementActivity.this).api(signUpRequest)
                                    .request(new HttpCallback<ApiResponse<JsonObject>>(WealthManagementActivity.this) {
                                        @Override
                                        public void onSucceed(ApiResponse<JsonObject> data) {

                                                // The response data must contain an id. It is passed
                                                // as the order extra, together with a fixed ks
                                                // extra, to the payment screen.
                                                String orderId = data.getData().get("id").getAsString();

                                                Intent intent = new Intent(WealthManagementActivity.this, PayCertificationActivity.class);
                                                intent.putExtra("order", orderId);
                                                intent.putExtra("ks","ks");
                                                startActivity(intent);

                                        }
                                    });
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still names this instance.
        if(instance==this){
            instance=null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Results for other requests, other result codes or a null intent are ignored. infoId is
        // not returned, so the id loaded from the server is kept.
        if(requestCode==888&&resultCode==999&&data!=null){
            infoName=data.getStringExtra("infoName");
            infoArea=data.getStringExtra("infoArea");
            infoMobile=data.getStringExtra("infoMobile");
            infoEmail=data.getStringExtra("infoEmail");
            infoProvince=data.getStringExtra("infoProvince");
            infoCity=data.getStringExtra("infoCity");
            infoRegion=data.getStringExtra("infoRegion");
            infoSite=data.getStringExtra("infoSite");
            nameView.setText(infoName);
            contactView.setText("+"+infoArea+"-"+infoMobile);
            emailView.setText(infoEmail);
            // Unlike the load path, which drops the city when it equals the province, this address
            // always joins all four parts.
            addressView.setText(infoProvince+infoCity+infoRegion+infoSite);
        }
    }
}
