/*
 * Screen for filling in and sending a consultation request, either a new one or a re-application
 * prefilled from a HuiZhenDetailsBen passed as the "data" extra. Two RecyclerViews each end with a
 * placeholder tile. Tapping it adds attachments, by camera or file picker after a permission check
 * through the presenter, or opens doctor search. The child activities report back through
 * onActivityResult. On submit, onViewClicked validates the form into fields and asks the presenter
 * to upload the attachments, and uploadFileSuccess then sends either newTask or reApply with the
 * returned ids. A successful request leads to a result screen or straight back to the caller with
 * RESULT_OK.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.example.zk.zk.Config;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.BingqingImgAdapter;
import com.example.zk.zk.adapter.DisplayImgAdapter;
import com.example.zk.zk.adapter.DoctorAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.HuiZhenDetailsBen;
import com.example.zk.zk.mvp.contract.NewTaskContract;
import com.example.zk.zk.mvp.presenter.NewTaskPersenterImpl;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建任务
 */

public class NewTaskActivity extends BaseActivity<NewTaskPersenterImpl, NewTaskContract.View>
        implements NewTaskContract.View{

    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_illness_class)
    TextView tvIllnessClass;
    @BindView(R.id.et_patientillnessDesc)
    EditText etPatientillnessDesc;
    @BindView(R.id.et_demant)
    EditText etDemant;
    @BindView(R.id.rc_select_doc)
    RecyclerView rcSelectDoc;
    @BindView(R.id.rc_bingqing_img)
    RecyclerView rcBingqingImg;
    @BindView(R.id.btn_new)
    Button btnNew;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;

    DisplayImgAdapter displayImgAdapter;
    BingqingImgAdapter mAdapter;
    DoctorAdapter doctorAdapter;
    /**
     * Attachment entries, each a map with "absolutepath" and "name". A trailing empty map is the
     * add tile, so real entries are always inserted at size()-1 to keep it last.
     */
    List<Map> bingqingimgList = new ArrayList<>();


    /**
     * Doctor tiles: at most the chosen doctor's head image at index 0, followed by an empty string
     * that is the add tile. After a pick the list is [img, ""].
     */
    ArrayList<String> doctorList = new ArrayList<>();

    List<String> displayUrlList = new ArrayList<>();


    /**
     * 选择文件的requestCode
     */
    private static final int REQUEST_CODE_CHOOSE = 23;


    HuiZhenDetailsBen detailsBen;

    /**
     * Receives the uploaded file ids in uploadFileSuccess before the request is sent.
     */
    private String medicalRecordFiles = "";
    private String checkResultFiles = "";
    private String type = "1";
    /**
     * Id of the request being re-applied for. It is set only in re-application mode and must be
     * non-empty before reApply is sent.
     */
    private String consultationId;

    @Override
    protected int getContentView() {
        return R.layout.activity_new_task;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected NewTaskPersenterImpl initPresenter() {
        return new NewTaskPersenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("会诊申请");
        barLeftTv.setVisibility(View.VISIBLE);

        mAdapter = new BingqingImgAdapter(this,bingqingimgList);
        doctorAdapter = new DoctorAdapter(mActivity,doctorList);

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //如果是最后一个，则打开拍照选择页面，否则 打开大图预览
                if(position == (bingqingimgList.size() -1)){
                    presenter.initCameraPermissions(mActivity);
                }else{
                    // The cast to HashMap holds because every entry added in this activity is a
                    // HashMap.
                    HashMap<String, String> dataMap = (HashMap) bingqingimgList.get(position);
                    String name = dataMap.get("name");
                    String path = dataMap.get("absolutepath");
                    // The preview kind is chosen from the file name's extension (after the last
                    // dot). Names without a dot, and extensions not listed here, are ignored on click.
                    if(name.indexOf(".") != -1){
                        // For example, "scan.final.JPG" splits into three pieces, and the last,
                        // "JPG", lower-cased to "jpg", opens the image viewer.
                        String[] strList = name.split("\\.");
                        if(strList != null && strList.length>=2){
                            String extension = strList[strList.length - 1];
                            if(extension != null && !"".equals(extension)){
                                switch (extension.toLowerCase()){
                                    case "png":
                                    case "jpg":
                                    case "jpeg":
                                        List<String> imgList = new ArrayList<>();
                                        // A "/" marks a local path from the camera or picker. A
                                        // bare name came from the server in re-application mode
                                        // and is fetched under the patient image folder on
                                        // Config.HOST.
                                        if(path.contains("/")){
                                            imgList.add(path);
                                        }else{
                                            imgList.add(Config.HOST + "/image/patient/"+path);
                                        }
                                        startActivity(new Intent(mActivity, DisplayImgActivity.class)
                                                .putStringArrayListExtra("image", (ArrayList<String>) imgList));
                                        break;
                                    case "doc":
                                    case "docx":
                                    case "pdf":
                                    case "xls":
                                    case "xlsx":
                                        // Local documents open only if the file still exists on
                                        // disk. Server documents are opened by URL without a
                                        // check.
                                        if(path.contains("/")){
                                            File file = new File(path);
                                            if(file.exists()){
                                                startActivity(new Intent(mActivity,PlayFileActivity.class)
                                                        .putExtra("filePath",path).putExtra("type","local"));
                                            }
                                        }else{
                                            startActivity(new Intent(mActivity,PlayFileActivity.class)
                                                    .putExtra("filePath",Config.HOST + "/doc/medicalRecord/"+path)
                                                    .putExtra("type","local"));
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mAdapter.setOnItemDeleteListener(new BingqingImgAdapter.OnItemDeleteListener() {
            @Override
            public void onImageClick(int position) {
                // Deleting shifts later items left, and notifying the range from position to the
                // end keeps their bound positions correct.
                bingqingimgList.remove(position);
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemRangeChanged(position, bingqingimgList.size()-position);
            }
        });

        doctorAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the trailing add tile reacts. It opens doctor search, and the pick returns
                // under request code 1002.
                if(position == (doctorList.size() -1)){
                    startActivityForResult(new Intent(mActivity,SearchDoctorActivity.class).putExtra("type","consultation"),1002);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        doctorAdapter.setOnItemDeleteListener(new DoctorAdapter.OnItemDeleteListener() {
            @Override
            public void onImageClick(int position) {
                // Removing the doctor also clears doctorId, so submission fails its doctor check
                // until another is chosen. Index 0 is removed because the list holds at most one
                // doctor ahead of the add tile.
                doctorId = "";
                tvDoctorName.setText("");
                doctorList.remove(0);
                doctorAdapter.notifyItemRemoved(position);
                doctorAdapter.notifyItemRangeChanged(position, doctorList.size()-position);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Seeds the add tile before the adapter is attached, so the three-column grid always
        // starts with it.
        bingqingimgList.add(new HashMap());
        mAdapter.setData(bingqingimgList);
        rcBingqingImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rcBingqingImg.setAdapter(mAdapter);

        // An empty string stands for the add tile in the horizontal doctor row.
        doctorList.add("");
        doctorAdapter.setData(doctorList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcSelectDoc.setLayoutManager(linearLayoutManager2);
        rcSelectDoc.setAdapter(doctorAdapter);
        // Prefill happens only when the launching intent carries a serialized request.
        if(getIntent() !=null && getIntent().getSerializableExtra("data") != null){
            detailsBen = (HuiZhenDetailsBen) getIntent().getSerializableExtra("data");
            // "1" means a new request and "2" means a re-application. uploadFileSuccess uses this
            // value to choose the presenter call.
            type = "2";
            consultationId = detailsBen.getConsultationId()+"";
            illnessId = detailsBen.getPatientillnessId();
            etName.setText(detailsBen.getPatientName());
            etAge.setText(detailsBen.getPatientAge() + "");
            // Any sex value other than the man string checks the woman button.
            if (detailsBen.getPatientSex().equals("男")) {
                rbMan.setChecked(true);
            } else {
                rbWoman.setChecked(true);
            }
            tvIllnessClass.setText(detailsBen.getPatientIllnessName());
            etPatientillnessDesc.setText(detailsBen.getPatientillnessDesc());
            etDemant.setText(detailsBen.getTimeAndPurpose());
            tvDoctorName.setText(detailsBen.getInvitedDoctorName());
            doctorId = detailsBen.getInvitedDoctorId()+"";
            // Rebuilds the doctor row as [head image, add tile], the same shape a doctor pick
            // produces.
            doctorList.clear();
            doctorList.add("");
            doctorList.add(0,detailsBen.getInvitedDoctorheadImg());
            doctorAdapter.setData(doctorList);
            doctorAdapter.notifyDataSetChanged();

            // Server-side record files arrive as one comma-separated string, or none. Empty pieces,
            // such as those from ",," or a trailing comma, are skipped. Each name serves as both
            // path and name, so it has no "/" and later clicks open it from the server.
            String files = detailsBen.getMedicalRecordFiles();
            String[] split = (files == null ? "" : files).split(",");
            for (int i = 0; i < split.length; i++) {
                String url = split[i];
                if (!"".equals(url)) {
                    Map<String, String> fileMap = new HashMap<>();
                    fileMap.put("absolutepath", url);
                    fileMap.put("name", url);

                    bingqingimgList.add(bingqingimgList.size() - 1, fileMap);
                }
            }
            mAdapter.setData(bingqingimgList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by prefill or by the 1001 illness pick and never typed. The submission check therefore
     * tests this id, not the label text.
     */
    String illnessId;
    @OnClick({R.id.lin_return, R.id.bar_arrow_img,R.id.tv_illness_class,R.id.btn_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the return area and the arrow close the screen without sending anything.
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
            case R.id.tv_illness_class://选择病种分类
                // The result comes back under request code 1001 with the illness name and id.
                startActivityForResult(new Intent(mActivity,SearchIllnessActivity.class),1001);
                break;
            // The fields are checked in on-screen order and the first failure stops with a toast.
            // Only after every check passes are the files uploaded. The request itself is sent
            // from uploadFileSuccess once the upload returns file ids.
            case R.id.btn_new:
                // Each value is stored in a field because uploadFileSuccess, which runs later,
                // builds the request from these fields.
                patientName = UIUtils.getStrEditView(etName);
                if(UIUtils.isEmpty(patientName)){
                    ToastUtils.showToastLong("名字不能为空");
                    return;
                }
                patientAge = UIUtils.getStrEditView(etAge);
                if(UIUtils.isEmpty(patientAge)){
                    ToastUtils.showToastLong("年龄不能为空");
                    return;
                }
                // Sex is taken from whichever radio button is checked. If neither is checked,
                // submission stops.
                if(rbMan.isChecked()){
                    patientSex = "男";
                }else if(rbWoman.isChecked()){
                    patientSex = "女";
                }else{
                    ToastUtils.showToastLong("请选择性别");
                    return;
                }
                if(UIUtils.isEmpty(illnessId)){
                    ToastUtils.showToastLong("请选择病种分类");
                    return;
                }
                patientillnessDesc = UIUtils.getStrEditView(etPatientillnessDesc);
                if(UIUtils.isEmpty(patientillnessDesc)){
                    ToastUtils.showToastLong("病情简介不能为空");
                    return;
                }
                timeAndPurpose = UIUtils.getStrEditView(etDemant);
                if(UIUtils.isEmpty(timeAndPurpose)){
                    ToastUtils.showToastLong("会诊时间要求及目的不能为空");
                    return;
                }
                if(UIUtils.isEmpty(doctorId)){
                    ToastUtils.showToastLong("请选择参会医生");
                    return;
                }
                // The trailing "add" tile always counts, so a size of 1 means no file was attached.
                if (bingqingimgList.size() <= 1) {
                    ToastUtils.showToastLong("请上传病例文件");
                    return;
                }
                // The whole list is passed, including the trailing empty add-tile map. Success
                // arrives in uploadFileSuccess with the ids.
                presenter.uploadFile(bingqingimgList);
                break;
            default:
                break;
        }
    }

    @Override
    public void initRecyclerView(RecyclerView fileRecycleView, RecyclerView imgRecycleView) {
    }

    /**
     * 权限检查结果
     *
     * @param permission
     */
    @Override
    public void initCameraPermissions(boolean permission) {
        // The camera and file sheet is shown only when permission was granted. Otherwise a short
        // toast tells the user to allow it in settings.
        if (permission) {
            selectPop();
        } else {
            ToastUtils.showToastShort("读取手机SD卡或拍照权限被拒绝，无法进行相关操作，请到设置中允许相关的权限");
        }
    }

    /**
     * 新建任务成功
     */
    @Override
    public void newTaskSuccess() {
        dismissDialog();
        // The success screen returns under 9998, and a RESULT_OK there makes this screen finish
        // with RESULT_OK too.
        startActivityForResult(new Intent(mActivity,NewTaskSuccessActivity.class),9998);
    }

    @Override
    public void uploadFileSuccess(String ids) {
        // The uploaded ids become the request's medical record files, while checkResultFiles and
        // medicalRecordTime are sent as currently held.
        medicalRecordFiles = ids;
        if ("1".equals(type)) {
            //新建
            presenter.newTask(
                    patientName,
                    patientAge,
                    patientSex,
                    illnessId,
                    patientillnessDesc,
                    medicalRecordTime,
                    ids,checkResultFiles,
                    doctorId,timeAndPurpose);
        } else if ("2".equals(type)) {
            // A re-application is sent only when a consultation id exists. Otherwise the upload
            // result produces no request.
            if (!"".equals(consultationId)) {
                //再次申请
                presenter.reApply(consultationId,
                        patientName,
                        patientAge,
                        patientSex,
                        illnessId,
                        patientillnessDesc,
                        medicalRecordTime,
                        ids,
                        checkResultFiles,
                        doctorId,
                        timeAndPurpose
                );
            }
        }
    }

    /**
     * 再次申请成功
     */
    @Override
    public void reApplySuccess() {
        // Unlike a new request, a re-application returns straight to the caller without the
        // success screen.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Camera state, set when the capture intent starts and read back in onActivityResult to build
     * the new entry.
     */
    String imgName;
    String imgPath;
    Uri uri;
    /**
     * Request code for the camera capture, matched in onActivityResult.
     */
    private static final int TAG_PHOTO_CAMERA = 24;
    private static final int REQUESTCODE_FROM_ACTIVITY = 24;
    void selectPop() {
        List<TieBean> strings = new ArrayList<>();
        strings.add(new TieBean("拍照"));
        strings.add(new TieBean("选择文件"));
        DialogUIUtils.showSheet(mActivity, strings, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    // A size of 10 means nine files plus the add tile, which is the limit enforced
                    // before a photo is taken.
                    if(bingqingimgList.size()>= 10){
                        ToastUtils.showToastLong("最多只能选择九张图片");
                    }else{
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A millisecond timestamp names each photo so successive captures get
                        // distinct names.
                        imgName = System.currentTimeMillis() + ".jpg";
                        String path = Config.IMG_PATH;
                        imgPath = path;
                        File file = new File(path);
                        // Creates the photo folder if it is missing; mkdir creates only the last
                        // level.
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        //判断是否是AndroidN以及更高的版本  >=7
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(mActivity, "com.example.zk.zk.fileprovider", new File(file, imgName));
                            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//将拍取的照片保存到指定URI
                            startActivityForResult(openCameraIntent, TAG_PHOTO_CAMERA);
                        } else {
                            uri = Uri.fromFile(new File(file, imgName));
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//将拍取的照片保存到指定URI
                            startActivityForResult(openCameraIntent, TAG_PHOTO_CAMERA);
                        }
                    }
                } else if (position == 1) {
                    openSelectFile();
                }
            }

            @Override
            public void onBottomBtnClick() {
                super.onBottomBtnClick();
            }
        }).show();
    }

    /**
     * 打开文件管理选择
     */
    void openSelectFile() {
        // With s entries the picker may add 10 - s files. For example, 4 entries (3 files plus the
        // add tile) allow 6 more, reaching nine files. At 10 entries a toast is shown instead.
        if(bingqingimgList.size()>= 10){
            ToastUtils.showToastLong("最多只能选择九个文件");
        }else{
            //最多选择九个 附件
            FilePicker.from(NewTaskActivity.this)
                    .chooseForMimeType()
                    .setMaxCount(10-bingqingimgList.size())
                    .setFileTypes("png", "doc", "pdf", "xls")
                    .requestCode(REQUEST_CODE_CHOOSE)
                    .start();
        }
    }

    /**
     * Form values captured by onViewClicked and read by uploadFileSuccess. doctorId starts unset
     * until prefill or a doctor pick.
     */
    String patientName = "";
    String patientAge = "";
    String patientSex = "";
    String patientillnessDesc = "";
    String  medicalRecordTime= "";
    String timeAndPurpose = "";
    String doctorId ;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from cancelled or failed child activities are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE: {//文件返回
                    //文件数据
                    ArrayList<EssFile> essFileList = data.getParcelableArrayListExtra("extra_result_selection");
                    for (EssFile essFile : essFileList) {
                        Map<String, String> fileMap = new HashMap<>();
                        fileMap.put("absolutepath", essFile.getAbsolutePath());
                        fileMap.put("name", essFile.getName());

                        bingqingimgList.add(bingqingimgList.size() - 1, fileMap);
                    }
                    //刷新文件list
                    mAdapter.setData(bingqingimgList);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
                case TAG_PHOTO_CAMERA://拍照返回
                    // uri is set only once a capture intent has been started, so this guards
                    // against a result with no pending photo.
                    if (uri != null) {
                        Map<String, String> fileMap = new HashMap<>();
                        fileMap.put("absolutepath", imgPath + imgName);
                        fileMap.put("name", imgName);
                        bingqingimgList.add(bingqingimgList.size() - 1, fileMap);
                        //刷新文件list
                        mAdapter.setData(bingqingimgList);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1001://病种分类
                    // Illness pick: both the label and the id are taken from the result, and the
                    // id is what submission checks.
                    if(data != null){
                        String illnessName = data.getStringExtra("illnessName");
                        illnessId = data.getStringExtra("illnessId");
                        tvIllnessClass.setText(illnessName);
                    }
                    break;
                case 1002://选择医生返回
                    if(data != null){
                        String doctorImg = data.getStringExtra("doctorImg");
                        doctorId = data.getStringExtra("doctorId");
                        String doctorName = data.getStringExtra("doctorName");
                        tvDoctorName.setText(doctorName);
                        // Replaces any earlier doctor while keeping the [head image, add tile]
                        // shape.
                        doctorList.clear();
                        doctorList.add("");
                        doctorList.add(0,doctorImg);
                        doctorAdapter.setData(doctorList);
                        doctorAdapter.notifyDataSetChanged();
                    }
                    break;
                // The success screen opened by newTaskSuccess returned OK, so that result is
                // passed on and this screen closes.
                case 9998:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
