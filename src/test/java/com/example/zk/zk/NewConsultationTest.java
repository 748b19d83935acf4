/*
 * Walks the new-consultation form: it fills the patient fields, picks an illness and an invited
 * doctor through their picker screens, attaches a file, submits, and then checks what the test
 * server stored. A second test presses submit repeatedly to see each validation message in a fixed
 * order. A third re-applies a refused consultation from its details screen. Pickers are either
 * launched for real with their result handed back through returnResult, or skipped by giving the
 * form a ready result through receiveResult.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.zk.zk.ui.HuiZhenDetailsActivity;
import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.NewTaskActivity;
import com.example.zk.zk.ui.NewTaskSuccessActivity;
import com.example.zk.zk.ui.SearchDoctorActivity;
import com.example.zk.zk.ui.SearchIllnessActivity;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** J12 create a consultation (with J14 / J15 picking the illness and the doctor), J13 re-apply. */
public class NewConsultationTest extends AppTestBase {

    @Test
    public void aNewConsultationGoesToTheInvitedExpert() throws Exception {
        MainActivity main = openMain("13800000005");   // 陈静: no auditor in her hospital
        main.findViewById(R.id.lin_new_one).performClick();
        NewTaskActivity task = launch(nextStarted(main));
        ((EditText) task.findViewById(R.id.et_name)).setText("周患者");
        ((EditText) task.findViewById(R.id.et_age)).setText("56");
        ((RadioButton) task.findViewById(R.id.rb_man)).setChecked(true);
        ((EditText) task.findViewById(R.id.et_patientillnessDesc)).setText("胸闷两周");
        ((EditText) task.findViewById(R.id.et_demant)).setText("本周内，明确诊断");

        task.findViewById(R.id.tv_illness_class).performClick();
        Intent toIllness = nextStarted(task);
        SearchIllnessActivity illness = launch(toIllness);
        RecyclerView illnesses = illness.findViewById(R.id.rc_illness_class);
        // The first click picks the department and the second the illness inside it; the form then
        // shows both joined by a dash.
        clickRow(illnesses, "心血管内科");
        clickRow(illnesses, "高血压");
        returnResult(task, toIllness, illness);
        assertEquals("心血管内科-高血压", text(task, R.id.tv_illness_class));

        RecyclerView doctors = task.findViewById(R.id.rc_select_doc);
        // The doctor list starts with one row, and clicking that row opens the doctor picker.
        idleUntil(() -> doctors.getChildCount() == 1);
        doctors.getChildAt(0).performClick();
        Intent toDoctor = nextStarted(task);
        SearchDoctorActivity doctor = launch(toDoctor);
        RecyclerView orgs = doctor.findViewById(R.id.rc_doctor_class);
        clickRow(orgs, "市第一人民医院");
        // Doctor rows load only after a hospital is chosen, so the test waits for the row with
        // name, title and fee before clicking it.
        idleUntil(() -> screenTexts(orgs).contains("李娜\n主任医师\n￥300"));
        clickRow(orgs, "李娜");
        returnResult(task, toDoctor, doctor);
        assertEquals("李娜", text(task, R.id.tv_doctor_name));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File report = new File(Environment.getExternalStorageDirectory(), "ecg.pdf");
        // A one-byte file is enough to check later that the upload reached the server byte for
        // byte.
        Files.write(report.toPath(), new byte[]{3});
        attach(task, task.findViewById(R.id.rc_bingqing_img), report);

        // Submitting uploads the file, saves the consultation and starts the success screen.
        task.findViewById(R.id.btn_new).performClick();
        Intent toSuccess = nextStarted(task);
        Store.Consultation c = server.store().consultations.get(0);
        Store.Patient p = server.store().patient(c.patientId);
        // The picked doctor, id 12, is invited directly, and the consultation is already in the
        // NOTIFIED state.
        assertEquals(12, c.invitedUserId);
        assertEquals(Store.NOTIFIED, c.state);
        // The sex comes from the checked radio button, and 111 is the id the illness picker
        // returned.
        assertEquals("周患者 56 男 111 胸闷两周 本周内，明确诊断",
                p.name + " " + p.age + " " + p.sex + " " + p.illnessId + " " + p.illnessDesc + " " + c.timeAndPurpose);
        // The patient's record-file value is the key under which the store kept the uploaded
        // bytes.
        assertArrayEquals(new byte[]{3}, server.store().uploads.get(p.medicalRecordFiles));

        NewTaskSuccessActivity success = launch(toSuccess);
        success.findViewById(R.id.btn_back).performClick();
        // Leaving the success screen hands a result back that makes the form finish.
        returnResult(task, toSuccess, success);
        assertTrue(task.isFinishing());
    }

    @Test
    public void eachMissingFieldIsToldInTurnAndNothingIsSent() {
        MainActivity main = openMain("13800000005");
        main.findViewById(R.id.lin_new_one).performClick();
        NewTaskActivity task = launch(nextStarted(main));
        // The messages follow the form's check order; each step fills only the field just named,
        // so the next press reveals the next missing field.
        String[] told = {"名字不能为空", "年龄不能为空", "请选择性别", "请选择病种分类", "病情简介不能为空",
                "会诊时间要求及目的不能为空", "请选择参会医生", "请上传病例文件"};
        for (int i = 0; i < told.length; i++) {
            task.findViewById(R.id.btn_new).performClick();
            assertEquals(told[i], lastToast());
            switch (i) {
                case 0: ((EditText) task.findViewById(R.id.et_name)).setText("周患者"); break;
                case 1: ((EditText) task.findViewById(R.id.et_age)).setText("56"); break;
                case 2: ((RadioButton) task.findViewById(R.id.rb_woman)).setChecked(true); break;
                case 3:
                    task.findViewById(R.id.tv_illness_class).performClick();
                    // Rather than running the picker, the form receives the extras the picker
                    // would have returned.
                    shadowOf(task).receiveResult(nextStarted(task), Activity.RESULT_OK,
                            new Intent().putExtra("illnessName", "骨科-骨折").putExtra("illnessId", "132"));
                    break;
                case 4: ((EditText) task.findViewById(R.id.et_patientillnessDesc)).setText("跌倒"); break;
                case 5: ((EditText) task.findViewById(R.id.et_demant)).setText("尽快"); break;
                case 6:
                    RecyclerView doctors = task.findViewById(R.id.rc_select_doc);
                    idleUntil(() -> doctors.getChildCount() == 1);
                    doctors.getChildAt(0).performClick();
                    shadowOf(task).receiveResult(nextStarted(task), Activity.RESULT_OK,
                            new Intent().putExtra("doctorId", "12").putExtra("doctorName", "李娜"));
                    break;
                // The last message, about the file, is never answered, so no press ever passes
                // validation.
                default:
            }
        }
        assertTrue(server.store().consultations.isEmpty());
        assertFalse(task.isFinishing());
    }

    @Test
    public void aRefusedConsultationIsReappliedFromItsDetails() {
        // The consultation is created straight through the API, inviting user 12 for illness 111
        // with a file already named.
        api().consultationSave(tokenOf("13800000005"), "周患者", 56, "男", 111, "胸闷两周", "", "ct.png", "", "12", "明确诊断").blockingFirst();
        Store.Consultation c = server.store().consultations.get(0);
        // User 12 refuses it with a reason, which is what lets the originator re-apply it.
        api().consultationUnaccept(tokenOf("13800000002"), "" + c.id, "资料不全").blockingFirst();
        loginAs("13800000005");
        HuiZhenDetailsActivity details = launch(new Intent(RuntimeEnvironment.getApplication(), HuiZhenDetailsActivity.class)
                .putExtra("id", "" + c.id));
        // The test waits until the details have loaded far enough to show the reapply action.
        idleUntil(() -> details.findViewById(R.id.tv_jujue_lauch_restart).isShown());
        details.findViewById(R.id.tv_jujue_lauch_restart).performClick();
        Intent toTask = nextStarted(details);
        NewTaskActivity task = launch(toTask);
        // The form is prefilled from the refused consultation, with the illness shown by its name
        // alone.
        assertEquals("周患者 56 高血压 胸闷两周 李娜", text(task, R.id.et_name) + " " + text(task, R.id.et_age) + " "
                + text(task, R.id.tv_illness_class) + " " + text(task, R.id.et_patientillnessDesc) + " "
                + text(task, R.id.tv_doctor_name));
        ((EditText) task.findViewById(R.id.et_patientillnessDesc)).setText("胸闷两周，心电图已补");

        task.findViewById(R.id.btn_new).performClick();
        Intent toSuccess = nextStarted(task);
        // Resubmitting updates the same consultation: it is notified again with the new
        // description, and no second record is created.
        assertEquals(Store.NOTIFIED, c.state);
        assertEquals("胸闷两周，心电图已补", server.store().patient(c.patientId).illnessDesc);
        assertEquals(1, server.store().consultations.size());
        NewTaskSuccessActivity success = launch(toSuccess);
        success.findViewById(R.id.btn_back).performClick();
        returnResult(task, toSuccess, success);
        // The form finishing passes a result back that finishes the details screen too.
        returnResult(details, toTask, task);
        assertTrue(details.isFinishing());
    }
}
