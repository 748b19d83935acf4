/*
 * Collects a patient referral form and submits it through the presenter: patient name, ID, sex,
 * age, phone, illness category, consultation requirement, one doctor and up to nine attachments.
 * Attachments live in bingqingimgList, which initData starts with an empty placeholder map; every
 * addition inserts at size()-1, so the placeholder stays last and acts as the add tile. Illness,
 * doctor, camera and file choices come back from other screens through startActivityForResult and
 * are handled by request code in onActivityResult. If the launching intent carries a
 * TransformDetailBean under "data", the form is prefilled and submission becomes a referral apply
 * instead of a new task. Submit validates, uploads the attachments, then sends the form from
 * uploadFileSuccess; newTaskSuccess opens a success screen whose OK result closes this one.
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
import com.example.zk.zk.adapter.BingqingImgAdapter;
import com.example.zk.zk.adapter.DisplayImgAdapter;
import com.example.zk.zk.adapter.DoctorAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.TransformDetailBean;
import com.example.zk.zk.mvp.contract.NewTaskContract2;
import com.example.zk.zk.mvp.presenter.NewTaskPersenterImpl2;
import com.example.zk.zk.utils.ToastUtils;
import com.example.zk.zk.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 创建任务页面
 */
public class NewTaskActivity2 extends BaseActivity<NewTaskPersenterImpl2, NewTaskContract2.View> implements NewTaskContract2.View {


    /**
     * ButterKnife fills these views by id from activity_new_task2; the rest of the class assumes
     * they are bound before initView runs.
     */
    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_illness_class)
    TextView tvIllnessClass;
    @BindView(R.id.et_demant)
    EditText etDemant;
    @BindView(R.id.rc_bingqing_img)
    RecyclerView rcBingqingImg;
    @BindView(R.id.rc_select_doc)
    RecyclerView rcSelectDoc;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_patientillnessDesc)
    EditText etPatientillnessDesc;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;

    /**
     * Each real entry maps "absolutepath" and "name" to strings, and the last entry is the empty
     * placeholder. The limits count the placeholder, so a size of 10 means nine real files.
     */
    List<Map> bingqingimgList = new ArrayList<>();
    /**
     * Holds the chosen doctor's image first, when there is one, followed by an empty ""
     * placeholder that opens doctor selection when tapped.
     */
    ArrayList<String> doctorList = new ArrayList<>();

    BingqingImgAdapter mAdapter;
    DoctorAdapter doctorAdapter;


    /**
     * Receives the upload result in uploadFileSuccess and is passed unchanged to newTask or
     * transformApply.
     */
    private String medicalRecordFiles = "";
    private String checkResultFiles = "";

    List<String> displayUrlList=new ArrayList<>();
    /**
     * Request codes for the file picker and the camera; onActivityResult matches on these values.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUESTCODE_FROM_ACTIVITY = 24;
    private static final int TAG_PHOTO_CAMERA = 24;
    /**
     * Set in selectPop just before the camera starts. onActivityResult rebuilds the photo path as
     * imgPath + imgName, so both must still hold their values when the camera returns.
     */
    Uri uri;
    String imgPath;
    String imgName;
    DisplayImgAdapter displayImgAdapter;

    /**
     * Only the illness picker, the doctor picker or the prefill set these; submit refuses to go on
     * while either is empty or null. For a new task both pass through Integer.parseInt, so they
     * must be decimal integers.
     */
    String illnessId;//病种id
    String doctorId;//医生id

    /**
     * Read from the form at submit time and kept as fields, because uploadFileSuccess sends them
     * only after the upload has returned.
     */
    String patientName="";
    String patientAge="";
    String patientSex="";
    String patientillnessDesc="";
    String medicalRecordTime="";
    String timeAndPurpose="";
    String eid="";
    String phone="";

    /**
     * Set only on the prefill path, where type becomes "2" and consultationId becomes the referral
     * id.
     */
    private String type;
    private String consultationId;
    /**
     * Non-null only when the intent carried "data"; uploadFileSuccess takes the referral id from
     * it.
     */
    TransformDetailBean detailsBen;//申请转诊过来的数据

    @Override
    protected int getContentView() {
        return R.layout.activity_new_task2;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected NewTaskPersenterImpl2 initPresenter() {
        return new NewTaskPersenterImpl2();
    }

    /**
     * Sets up the title bar and builds both adapters over the shared lists; the placeholders are
     * added later, in initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("转诊申请");
        barLeftTv.setVisibility(View.VISIBLE);

        mAdapter = new BingqingImgAdapter(this, bingqingimgList);
        doctorAdapter = new DoctorAdapter(mActivity, doctorList);
        // Tapping the last attachment tile asks the presenter for camera and storage permissions,
        // and the answer comes back through initCameraPermissions(boolean). Any other tile opens a
        // viewer chosen by the file extension.
        mAdapter.setOnItemClickListener(new com.example.zk.zk.adapter.BaseAdapter.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(View view, int position) {
                                               if(position==bingqingimgList.size()-1){
                                                   presenter.initCameraPermissions(mActivity);
                                               }else {
                                                   // The cast holds because every entry added to the
                                                   // list is a HashMap. The placeholder never gets
                                                   // here, since its position is the last one.
                                                   HashMap<String,String > dataMap= (HashMap<String, String>) bingqingimgList.get(position);

                                                   String name=dataMap.get("name");
                                                   String path=dataMap.get("absolutepath");

                                                   // The text after the last dot decides the viewer;
                                                   // "a.b.pdf" yields "pdf". A name without a dot maps to
                                                   // "111" and falls through to default, doing nothing.
                                                   switch (name.indexOf(".")!=-1&&name.split("\\.").length>=2?name.split("\\.")[name.split("\\.").length-1]:"111"){
                                                       // A path containing "/" is a local file from the
                                                       // picker or the camera. A bare value comes from the
                                                       // prefill and is treated as a server file name, so
                                                       // "x.png" becomes Config.HOST +
                                                       // "/image/patient/x.png". Extensions match
                                                       // case-sensitively, so "X.PNG" reaches default.
                                                       case "png":
                                                           List<String> imgList=new ArrayList<>();
                                                           if(path.contains("/")){
                                                               imgList.add(path);
                                                           }else{
                                                               imgList.add(Config.HOST + "/image/patient/"+path);

                                                           }

                                                           startActivity(new Intent(mActivity,DisplayImgActivity.class).putStringArrayListExtra("image", (ArrayList<String>) imgList));

                                                           break;
                                                       // Same local-or-server choice as png; the .jpeg
                                                       // spelling needs its own case.
                                                       case "jpeg":
                                                           List<String> imgList1=new ArrayList<>();
                                                           if(path.contains("/")){
                                                               imgList1.add(path);
                                                           }else{
                                                               imgList1.add(Config.HOST + "/image/patient/"+path);
                                                           }
                                                           startActivity(new Intent(mActivity,DisplayImgActivity.class).putStringArrayListExtra("image", (ArrayList<String>) imgList1));

                                                           break;
                                                       // Same local-or-server choice as png, for .jpg,
                                                       // which camera shots use.
                                                       case "jpg":
                                                           List<String> imgList2=new ArrayList<>();
                                                           if(path.contains("/")){
                                                               imgList2.add(path);
                                                           }else{
                                                               imgList2.add(Config.HOST + "/image/patient/"+path);
                                                           }
                                                           startActivity(new Intent(mActivity,DisplayImgActivity.class).putStringArrayListExtra("image", (ArrayList<String>) imgList2));

                                                           break;
                                                       // A local document opens only if the file still
                                                       // exists on disk; otherwise the tap does nothing. A
                                                       // bare name is placed under Config.HOST +
                                                       // "/doc/medicalRecord/". Both branches pass type
                                                       // "local".
                                                       case "doc":
                                                           if(path.contains("/")){
                                                               File file = new File(path);
                                                               if(file.exists()){
                                                                   startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", path).putExtra("type", "local"));

                                                               }

                                                           }else{
                                                               startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", Config.HOST + "/doc/medicalRecord/"+path).putExtra("type", "local"));
                                                           }
                                                           break;
                                                       // Same handling as doc.
                                                       case "docx":
                                                           if(path.contains("/")){
                                                               File file2 = new File(path);
                                                               if(file2.exists()){
                                                                   startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", path).putExtra("type", "local"));

                                                               }

                                                           }else{
                                                               startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", Config.HOST + "/doc/medicalRecord/"+path).putExtra("type", "local"));
                                                           }
                                                           break;
                                                       // Same handling as doc, for PDF files.
                                                       case "pdf":
                                                           if(path.contains("/")){
                                                               File file3 = new File(path);
                                                               if(file3.exists()){
                                                                   startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", path).putExtra("type", "local"));

                                                               }

                                                           }else{
                                                               startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", Config.HOST + "/doc/medicalRecord/"+path).putExtra("type", "local"));
                                                           }
                                                           break;
                                                       // Same handling as doc, for .xls files.
                                                       case "xls":
                                                           if(path.contains("/")){
                                                               File file4 = new File(path);
                                                               if(file4.exists()){
                                                                   startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", path).putExtra("type", "local"));

                                                               }

                                                           }else{
                                                               startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", Config.HOST + "/doc/medicalRecord/"+path).putExtra("type", "local"));
                                                           }
                                                           break;
                                                       // Same handling as doc, for .xlsx files.
                                                       case "xlsx":
                                                           if(path.contains("/")){
                                                               File file5 = new File(path);
                                                               if(file5.exists()){
                                                                   startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", path).putExtra("type", "local"));

                                                               }

                                                           }else{
                                                               startActivity(new Intent(mActivity,PlayFileActivity.class).putExtra("filePath", Config.HOST + "/doc/medicalRecord/"+path).putExtra("type", "local"));
                                                           }
                                                           break;
                                                       // Any other extension, including upper-case variants
                                                       // and the "111" marker for names without a dot, is
                                                       // ignored.
                                                       default:
                                                           break;
                                                   }



                                               }
                                           }

                                           @Override
                                           public void onItemLongClick(View view, int position) {

                                           }
                                       }

        );
        // Removes the tapped entry and then refreshes every row after it, so their positions
        // re-bind. With three files plus the placeholder (size 4), deleting position 1 leaves size
        // 3 and refreshes 2 rows from position 1.
        mAdapter.setOnItemDeleteListener(new BingqingImgAdapter.OnItemDeleteListener() {

            @Override
            public void onImageClick(int position) {
                bingqingimgList.remove(position);
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemRangeChanged(position, bingqingimgList.size() - position);
            }
        });

        // Only the trailing placeholder reacts to a tap. It opens SelectDoctorActivity with
        // request code 1002, which onActivityResult handles the same way as the lin_select picker.
        doctorAdapter.setOnItemClickListener(new com.example.zk.zk.adapter.BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position==doctorList.size()-1){
                    startActivityForResult(new Intent(mActivity,SelectDoctorActivity.class),1002);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Clearing doctorId makes submit ask for a doctor again. Index 0 is removed because the
        // doctor image is always stored first.
        doctorAdapter.setOnItemDeleteListener(new DoctorAdapter.OnItemDeleteListener() {
            @Override
            public void onImageClick(int position) {
                doctorId="";
                doctorList.remove(0);
                doctorAdapter.notifyItemRemoved(position);
                doctorAdapter.notifyItemRangeChanged(position, doctorList.size() - position);
            }
        });

    }

    /**
     * Adds both placeholders before anything else, because every later insert counts on them being
     * last. The three-column attachment grid has nested scrolling turned off, so it moves with its
     * scrolling parent.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        bingqingimgList.add(new HashMap());
        mAdapter.setData(bingqingimgList);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mActivity,3);
        rcBingqingImg.setLayoutManager(gridLayoutManager3);
        rcBingqingImg.setNestedScrollingEnabled(false);
        rcBingqingImg.setAdapter(mAdapter);



        doctorList.add("");
        doctorAdapter.setData(doctorList);
        LinearLayoutManager linear2 = new LinearLayoutManager(mActivity);
        linear2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcSelectDoc.setLayoutManager(linear2);
        rcSelectDoc.setAdapter(doctorAdapter);


        // Prefill path. Setting doctorId and illnessId directly lets submit pass validation
        // without picking them again. doctorList keeps only its placeholder here, while the
        // doctor's name is shown in tvDoctorName.
        if(getIntent()!=null&&getIntent().getSerializableExtra("data")!=null){
            detailsBen=(TransformDetailBean) getIntent().getSerializableExtra("data");
            type="2";
            consultationId=detailsBen.getId()+"";
            etName.setText(detailsBen.getPatientName());
            etAge.setText(detailsBen.getAge()+"");
            etId.setText(detailsBen.getEids()+"");
            etPhone.setText(detailsBen.getPatientCellPhone());
            doctorId=detailsBen.getTransformUserId()+"";
            tvDoctorName.setText(detailsBen.getTransformOrgName()+"-"+detailsBen.getTransformUserName());
            // Any sex value other than "男" checks the woman button.
            if(detailsBen.getPatientSex().equals("男")){
                rbMan.setChecked(true);
            }else{
                rbWoman.setChecked(true);
            }
            tvIllnessClass.setText(detailsBen.getIllNess());
            illnessId=detailsBen.getIllnessId()+"";
            etDemant.setText(detailsBen.getTransformDesc());
            // Each server value is stored as both name and path and inserted before the
            // placeholder. A value without "/" later resolves to a server URL in the click
            // handler.
            if(detailsBen.getImgsArray()!=null&&detailsBen.getImgsArray().size()>0){
                for (String s : detailsBen.getImgsArray()) {
                    Map<String, String> fileMap = new HashMap<>();
                    fileMap.put("absolutepath", s);
                    fileMap.put("name",s);
                    bingqingimgList.add(bingqingimgList.size() - 1, fileMap);
                }
            }
            mAdapter.setData(bingqingimgList);
            mAdapter.notifyDataSetChanged();
        }
    }




    /**
     * Submit checks the fields in a fixed order and shows the first failure as a toast. Upload
     * runs first, and the create or referral call follows in uploadFileSuccess.
     */
    @OnClick({R.id.tv_illness_class,R.id.btn_new,R.id.lin_select,R.id.lin_return,R.id.bar_arrow_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The result comes back as request code 1001, with illnessName and illnessId extras.
            case R.id.tv_illness_class://病种
                //开始寻找
                startActivityForResult(new Intent(mActivity, SearchIllnessActivity.class), 1001);
                break;
            case R.id.btn_new:
                // Checks run in this order and stop at the first failure, showing a single toast:
                // name, ID, sex, age, phone, phone format, illness, requirement, doctor,
                // attachments.
                patientName= UIUtils.getStrEditView(etName);
              if(UIUtils.isEmpty(patientName)){
                  ToastUtils.showToastLong("名字不能为空");
              }else {
                  eid= UIUtils.getStrEditView(etId);
                  if(UIUtils.isEmpty( eid)){
                      ToastUtils.showToastLong("ID不能为空");
                  }else {
                      if(rbMan.isChecked()){
                          patientSex="男";
                      }else if(rbWoman.isChecked()){
                          patientSex="女";
                      }else {
                          ToastUtils.showToastLong("请选择性别");
                          // This break leaves the whole switch, so submission stops when no sex is
                          // selected.
                          break;
                      }
                      patientAge=UIUtils.getStrEditView(etAge);
                      if(UIUtils.isEmpty( patientAge)){
                          ToastUtils.showToastLong("年龄不能为空");
                      }else {
                          phone= UIUtils.getStrEditView(etPhone);
                          if(UIUtils.isEmpty( phone)){
                              ToastUtils.showToastLong("手机号不能为空");
                          }else {
                              // Rejects text that is not eleven digits with one of the accepted
                              // mobile prefixes; see isChinaPhoneLegal.
                              if(!isChinaPhoneLegal(phone)){
                                  ToastUtils.showToastLong("请输入正确格式的手机号");
                              }else {
                                  if(UIUtils.isEmpty( illnessId)){
                                      ToastUtils.showToastLong("请选择病种分类");
                                  }else {
                                      timeAndPurpose=UIUtils.getStrEditView(etDemant);
                                      if(UIUtils.isEmpty( timeAndPurpose)){
                                          ToastUtils.showToastLong("会诊时间要求及目的不能为空");
                                      }else {
                                          if(UIUtils.isEmpty( doctorId)){
                                              ToastUtils.showToastLong("请选择参会医生");
                                          }else {
                                              // The placeholder keeps the size at least 1, so a size
                                              // of 1 means no real attachment.
                                              if(bingqingimgList.size()<=1){
                                                 ToastUtils.showToastLong("请上传病例文件");
                                              }else {
                                                  // Sends the whole list, placeholder included, to the
                                                  // presenter. The submission continues in
                                                  // uploadFileSuccess.
                                                  presenter.uploadFile(bingqingimgList);
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
                break;
            case R.id.lin_select://选择医生
                // Opens SearchDoctorActivity with type "transform". Its result uses the same 1002
                // code as the doctor-list tile.
                startActivityForResult(new Intent(mActivity, SearchDoctorActivity.class).putExtra("type","transform"), 1002);
                break;
            // Both back controls simply close the screen without setting a result.
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                finish();
                break;
        }
    }

    /**
     * Left empty because initData already configures both lists.
     */
    @Override
    public void initRecyclerView(RecyclerView imgRecyclerView, RecyclerView doctorRecyclerView) {

    }


    /**
     * Answer to presenter.initCameraPermissions. Only a grant opens the choice between camera and
     * file picker.
     */
    @Override
    public void initCameraPermissions(boolean pass) {
        if (pass) {
            selectPop();
        } else {
            ToastUtils.showToastShort("读取手机SD卡或拍照权限被拒绝，无法进行相关操作，请到设置中允许相关的权限");
        }
    }

    /**
     * Code 9998 routes that screen's OK result back to onActivityResult, which then closes this
     * screen with RESULT_OK.
     */
    @Override
    public void newTaskSuccess() {
        startActivityForResult(new Intent(mActivity,NewTaskSuccessActivity.class),9998);
    }

    /**
     * Uses the same intent check as initData to choose between a referral apply and a new task.
     * The referral call sends age, illness and doctor as strings, plus a constant "0". The
     * new-task call converts age, illnessId and doctorId with Integer.parseInt, which throws
     * NumberFormatException for text such as "3a".
     */
    @Override
    public void uploadFileSuccess(String medicalRecordFiles) {
        this.medicalRecordFiles=medicalRecordFiles;
        if(getIntent()!=null&&getIntent().getSerializableExtra("data")!=null) {
            presenter.transformApply(detailsBen.getId()+"",patientName,eid,patientSex,"0",patientAge,phone,illnessId,timeAndPurpose,doctorId,medicalRecordFiles);
        }else {
            presenter.newTask(medicalRecordFiles,patientName,eid,patientSex, Integer.parseInt(patientAge),phone, Integer.parseInt(illnessId),timeAndPurpose, Integer.parseInt(doctorId));
        }
    }




    /**
     * Bottom sheet with two rows: position 0 takes a photo, position 1 picks files. The cancel
     * button only dismisses the sheet.
     */
    void selectPop() {
        List<TieBean> strings = new ArrayList<>();
        strings.add(new TieBean("拍照"));
        strings.add(new TieBean("选择文件"));
        DialogUIUtils.showSheet(mActivity, strings, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    // The size counts the placeholder, so 10 means nine real attachments are
                    // already there.
                    if (bingqingimgList.size() >= 10) {
                        ToastUtils.showToastLong("最多只能选择九张图片");
                    } else {
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A millisecond timestamp gives each shot its own file name, e.g.
                        // "1700000000000.jpg".
                        imgName = System.currentTimeMillis() + ".jpg";
                        imgPath = Config.IMG_PATH;
                        // 首先判断目录是否存在
                        File file = new File(imgPath);

                        // mkdir creates only the last path level, so it needs the parent
                        // directories of Config.IMG_PATH to exist already.
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // needed to be a content URI etc otherwise you get exception when using Context.startActivityForResult
                            uri = FileProvider.getUriForFile(mActivity, "com.example.zk.zk.fileprovider", new File(file, imgName));
                            // Lets the camera app read the content URI it was handed.
                            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(openCameraIntent, TAG_PHOTO_CAMERA);

                        } else {
                            uri = Uri.fromFile(new File(file, imgName));
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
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
     * The cap counts the placeholder. With three files the size is 4, so the picker allows 10 - 4
     * = 6 more, for nine in total. The picker offers only png, doc, pdf and xls, while the click
     * handler also knows jpg, jpeg, docx and xlsx.
     */
    void openSelectFile() {
        if(bingqingimgList.size()>=10){
            ToastUtils.showToastLong("最多只能选择九个文件");
        }else{
            FilePicker.from(this).chooseForMimeType()
                    .setMaxCount(10-bingqingimgList.size())
                    .setFileTypes("png", "doc", "pdf", "xls")
                    .requestCode(REQUEST_CODE_CHOOSE)
                    .start();
        }

    }

    /**
     * Only RESULT_OK is handled; a cancelled picker, camera or selection screen leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_CHOOSE://选择文件回调
                    // Each chosen file is inserted just before the placeholder, so the placeholder
                    // stays the last tile.
                    ArrayList<EssFile> essFileList = data.getParcelableArrayListExtra("extra_result_selection");
                    for (EssFile file : essFileList) {
                        Map<String, String> fileMap = new HashMap<>();
                        fileMap.put("absolutepath", file.getAbsolutePath());
                        fileMap.put("name", file.getName());
                        bingqingimgList.add(bingqingimgList.size() - 1, fileMap);
                    }
                    mAdapter.setData(bingqingimgList);
                    mAdapter.notifyDataSetChanged();
                    break;
                case TAG_PHOTO_CAMERA://相机回调
                    // A non-null uri shows a capture was set up. The entry is built from the
                    // stored path and name, without checking that the file was written.
                    if (uri != null) {
                        Map<String, String> fileMap = new HashMap<>();
                        fileMap.put("absolutepath", imgPath + imgName);
                        fileMap.put("name", imgName);
                        bingqingimgList.add(bingqingimgList.size() - 1, fileMap);
                        mAdapter.setData(bingqingimgList);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;

                // Takes the illness id and display name from the search screen; a null intent
                // leaves the previous choice in place.
                case 1001://选择病种
                    if (data != null) {
                        String illnessName = data.getStringExtra("illnessName");
                        illnessId = data.getStringExtra("illnessId");
                        tvIllnessClass.setText(illnessName);
                    }
                    break;
                // Rebuilds the list as [doctorImg, ""], so a new pick replaces the old doctor and
                // only one doctor is kept.
                case 1002://选择医生
                    if(data!=null){
                        String doctorImg = data.getStringExtra("doctorImg");
                        doctorId= data.getStringExtra("doctorId");
                        tvDoctorName.setText(data.getStringExtra("orgName")+"-"+data.getStringExtra("doctorName"));
                        doctorList.clear();
                        doctorList.add("");
                        doctorList.add(0,doctorImg);
                        doctorAdapter.setData(doctorList);
                        doctorAdapter.notifyDataSetChanged();
                    }

                    break;
                // The success screen returned OK, so this screen passes RESULT_OK on to its caller
                // and closes.
                case 9998:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // 验证手机号
        String regExp = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(14[57]))\\d{8}$";
        // The pattern must match the whole string: a three-character prefix from the listed groups
        // followed by exactly eight digits, eleven characters in all. "13812345678" matches, while
        // the ten-digit "1381234567" does not. The pattern is compiled again on every call.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
