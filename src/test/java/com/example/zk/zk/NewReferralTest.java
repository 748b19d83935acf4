/*
 * Covers the referral form: a full submission through the illness and receiving-doctor pickers
 * with an attached file, the validation messages in order, re-applying a refused referral from its
 * details, and recovery after a failed upload or an expired session. The test server is used both
 * to seed data through its API and to read back what the app saved in its store. The form helper
 * builds a fully filled form with picker results injected, and fill sets the text of an EditText
 * by id.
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
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.NewTaskActivity2;
import com.example.zk.zk.ui.ZhuanZhenDetailsActivity;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** J28 create a referral (illness and receiving doctor pickers, a file), J29 re-apply one. */
public class NewReferralTest extends AppTestBase {

    @Test
    public void aNewReferralGoesToTheReceivingDoctor() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File report = new File(Environment.getExternalStorageDirectory(), "report.pdf");
        // A two-byte file lets the stored upload be compared exactly with what was attached.
        Files.write(report.toPath(), new byte[]{4, 5});
        MainActivity main = openMain("13800000005");     // 陈静: no auditor in her hospital
        main.findViewById(R.id.lin_new_two).performClick();
        NewTaskActivity2 task = launch(nextStarted(main));
        fill(task, R.id.et_name, "吴患者");
        fill(task, R.id.et_id, "110101195001011234");
        ((RadioButton) task.findViewById(R.id.rb_woman)).setChecked(true);
        fill(task, R.id.et_age, "70");
        fill(task, R.id.et_phone, "13912345678");
        fill(task, R.id.et_demant, "反复发热一周，请协助治疗");

        task.findViewById(R.id.tv_illness_class).performClick();
        Intent toIllness = nextStarted(task);
        Activity illness = launch(toIllness);
        clickRow(illness.findViewById(R.id.rc_illness_class), "呼吸内科");
        clickRow(illness.findViewById(R.id.rc_illness_class), "肺炎");
        returnResult(task, toIllness, illness);
        assertEquals("呼吸内科-肺炎", text(task, R.id.tv_illness_class));

        task.findViewById(R.id.lin_select).performClick();
        Intent toDoctor = nextStarted(task);
        // The doctor picker is told through the type extra that it is choosing for a referral.
        assertEquals("transform", toDoctor.getStringExtra("type"));
        Activity doctor = launch(toDoctor);
        clickRow(doctor.findViewById(R.id.rc_doctor_class), "青山镇卫生院");
        // The doctor is picked inside a clinic row, and the form shows clinic and doctor joined by
        // a dash.
        clickRow(doctor.findViewById(R.id.rc_doctor_class), "张伟");
        returnResult(task, toDoctor, doctor);
        assertEquals("青山镇卫生院-张伟", text(task, R.id.tv_doctor_name));

        attach(task, task.findViewById(R.id.rc_bingqing_img), report);

        task.findViewById(R.id.btn_new).performClick();
        Intent toSuccess = nextStarted(task);
        Store.Transform t = server.store().transforms.get(0);
        Store.Patient p = server.store().patient(t.patientId);
        // The referral runs from user 15, the originator, to user 11, the picked doctor, with type
        // 3, a waiting-to-accept status and the entered description.
        assertEquals("15→11 3 待接受 反复发热一周，请协助治疗", t.fromUserId + "→" + t.transformUserId + " " + t.type + " " + t.status + " " + t.transformDesc);
        // The patient carries the typed fields, and 122 is the id the illness picker returned.
        assertEquals("吴患者 110101195001011234 女 70 13912345678 122",
                p.name + " " + p.eid + " " + p.sex + " " + p.age + " " + p.cellPhone + " " + p.illnessId);
        assertArrayEquals(new byte[]{4, 5}, server.store().uploads.get(p.medicalRecordFiles));

        Activity success = launch(toSuccess);
        success.findViewById(R.id.btn_back).performClick();
        returnResult(task, toSuccess, success);
        assertTrue(task.isFinishing());
        // Back on the home screen, the referral counter counts the new referral.
        MainActivity home = openMain("13800000005");
        idleUntil(() -> "1".equals(text(home, R.id.tv_zhuanzhen)));
    }

    @Test
    public void eachMissingOrMalformedFieldIsToldInTurnAndNothingIsSent() {
        MainActivity main = openMain("13800000005");
        main.findViewById(R.id.lin_new_two).performClick();
        NewTaskActivity2 task = launch(nextStarted(main));
        // There are ten messages in check order, and the two phone messages show the number is
        // checked first for presence and then for format.
        String[] told = {"名字不能为空", "ID不能为空", "请选择性别", "年龄不能为空", "手机号不能为空", "请输入正确格式的手机号",
                "请选择病种分类", "会诊时间要求及目的不能为空", "请选择参会医生", "请上传病例文件"};
        for (int i = 0; i < told.length; i++) {
            task.findViewById(R.id.btn_new).performClick();
            assertEquals(told[i], lastToast());
            switch (i) {
                case 0: fill(task, R.id.et_name, "吴患者"); break;
                case 1: fill(task, R.id.et_id, "110101195001011234"); break;
                case 2: ((RadioButton) task.findViewById(R.id.rb_man)).setChecked(true); break;
                case 3: fill(task, R.id.et_age, "70"); break;
                // This number is not empty but fails the format check, which brings up the second
                // phone message.
                case 4: fill(task, R.id.et_phone, "12345678901"); break;
                case 5: fill(task, R.id.et_phone, "13912345678"); break;
                case 6:
                    task.findViewById(R.id.tv_illness_class).performClick();
                    shadowOf(task).receiveResult(nextStarted(task), Activity.RESULT_OK,
                            new Intent().putExtra("illnessName", "骨科-骨折").putExtra("illnessId", "132"));
                    break;
                case 7: fill(task, R.id.et_demant, "术后康复"); break;
                case 8:
                    task.findViewById(R.id.lin_select).performClick();
                    shadowOf(task).receiveResult(nextStarted(task), Activity.RESULT_OK, new Intent().putExtra("doctorId", "11")
                            .putExtra("doctorName", "张伟").putExtra("orgName", "青山镇卫生院"));
                    break;
                // The file message is the last one and is never answered, so no submission passes.
                default:
            }
        }
        assertTrue(server.store().transforms.isEmpty());
        assertFalse(task.isFinishing());
    }

    @Test
    public void aRefusedReferralIsReappliedFromItsDetails() {
        String chen = tokenOf("13800000005");
        // The referral is created through the API with user 12 as the receiver and ct.png as its
        // file.
        api().transformSave(chen, "ct.png", "吴患者", "110101195001011234", "女", 70, "13912345678", 122,
                "反复发热一周", 12).blockingFirst();
        Store.Transform t = server.store().transforms.get(0);
        // The receiver refuses it with a reason, which makes the reapply action available on the
        // originator's details.
        api().treatmentTransformUnaccept(tokenOf("13800000002"), (long) t.id, "资料不全").blockingFirst();
        ZhuanZhenDetailsActivity details = openReferral("13800000005", t.id, "1");
        idleUntil(() -> details.findViewById(R.id.tv_jujue_launch_reapply).isShown());
        details.findViewById(R.id.tv_jujue_launch_reapply).performClick();
        Intent toTask = nextStarted(details);
        NewTaskActivity2 task = launch(toTask);
        // The form is prefilled from the refused referral, including the receiving doctor's
        // hospital and name.
        assertEquals("吴患者 110101195001011234 70 13912345678 肺炎 反复发热一周 市第一人民医院-李娜",
                text(task, R.id.et_name) + " " + text(task, R.id.et_id) + " " + text(task, R.id.et_age) + " "
                        + text(task, R.id.et_phone) + " " + text(task, R.id.tv_illness_class) + " "
                        + text(task, R.id.et_demant) + " " + text(task, R.id.tv_doctor_name));
        // Sex is restored too, as the checked radio button.
        assertTrue(((RadioButton) task.findViewById(R.id.rb_woman)).isChecked());
        fill(task, R.id.et_demant, "反复发热一周，胸片已补");

        task.findViewById(R.id.btn_new).performClick();
        Intent toSuccess = nextStarted(task);
        // Resubmitting updates the existing referral: it returns to waiting with the new
        // description and keeps the original file, since nothing new was attached.
        assertEquals("3 待接受 反复发热一周，胸片已补 ct.png", t.type + " " + t.status + " " + t.transformDesc + " "
                + server.store().patient(t.patientId).medicalRecordFiles);
        assertEquals(1, server.store().transforms.size());
        Activity success = launch(toSuccess);
        success.findViewById(R.id.btn_back).performClick();
        returnResult(task, toSuccess, success);
        returnResult(details, toTask, task);
        assertTrue(details.isFinishing());
    }

    @Test
    public void aFailedOrRefusedUploadEndsAndTheNextTrySendsTheFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File report = new File(Environment.getExternalStorageDirectory(), "report.pdf");
        Files.write(report.toPath(), new byte[]{4, 5});
        NewTaskActivity2 task = form();
        attach(task, task.findViewById(R.id.rc_bingqing_img), report);

        // Port 1 on localhost refuses connections, so the first submit fails at the network.
        Config.HOST = "http://127.0.0.1:1";   // no network
        task.findViewById(R.id.btn_new).performClick();
        // The progress dialog opens on submit and has to close once the failure comes back.
        assertTrue(task.dialogIsShowing());
        idleUntil(() -> !task.dialogIsShowing());
        Config.HOST = "http://127.0.0.1:" + server.port();
        // The server is reachable again, but the app's token is revoked, so the next submit meets
        // an expired session.
        api().logout(Config.Token).blockingFirst();   // the session ends meanwhile
        task.findViewById(R.id.btn_new).performClick();
        // The session message is shown and the dialog is already closed.
        assertEquals("登录已过期，请重新登录", lastToast());
        assertFalse(task.dialogIsShowing());

        // After a fresh login, the same form with the same attachment goes through.
        loginAs("13800000005");
        task.findViewById(R.id.btn_new).performClick();
        nextStarted(task);
        Store.Patient p = server.store().patient(server.store().transforms.get(0).patientId);
        // The stored bytes match the file, so the failed attempts did not lose the attachment.
        assertArrayEquals(new byte[]{4, 5}, server.store().uploads.get(p.medicalRecordFiles));
    }

    @Test
    public void aRefusalWithoutAMessageStillClosesTheDialog() throws Exception {
        api().transformSave(tokenOf("13800000005"), "ct.png", "吴患者", "110101195001011234", "女", 70, "13912345678", 122,
                "反复发热一周", 12).blockingFirst();
        Store.Transform t = server.store().transforms.get(0);
        api().treatmentTransformUnaccept(tokenOf("13800000002"), (long) t.id, "资料不全").blockingFirst();
        ZhuanZhenDetailsActivity details = openReferral("13800000005", t.id, "1");
        idleUntil(() -> details.findViewById(R.id.tv_jujue_launch_reapply).isShown());
        details.findViewById(R.id.tv_jujue_launch_reapply).performClick();
        NewTaskActivity2 reapply = launch(nextStarted(details));
        // The test waits for the prefill requests to finish, so the refusal meets the submit's
        // request.
        idleUntil(this::allAnswered);
        refuseWithoutMessage();
        reapply.findViewById(R.id.btn_new).performClick();
        // The dialog opens for the submit and must close even though the refusal carries no
        // message.
        assertTrue(reapply.dialogIsShowing());
        idleUntil(this::allAnswered);
        assertFalse(reapply.dialogIsShowing());
    }

    // ---- helpers ----

    /** The new-referral form from the home screen, every field given (illness and doctor as the pickers answer). */
    private static NewTaskActivity2 form() {
        MainActivity main = openMain("13800000005");
        main.findViewById(R.id.lin_new_two).performClick();
        NewTaskActivity2 task = launch(nextStarted(main));
        fill(task, R.id.et_name, "吴患者");
        fill(task, R.id.et_id, "110101195001011234");
        ((RadioButton) task.findViewById(R.id.rb_woman)).setChecked(true);
        fill(task, R.id.et_age, "70");
        fill(task, R.id.et_phone, "13912345678");
        fill(task, R.id.et_demant, "反复发热一周");
        // Picker results are given to the form directly; the extras mirror what the pickers
        // return, including an empty doctor image.
        task.findViewById(R.id.tv_illness_class).performClick();
        shadowOf(task).receiveResult(nextStarted(task), Activity.RESULT_OK,
                new Intent().putExtra("illnessName", "呼吸内科-肺炎").putExtra("illnessId", "122"));
        task.findViewById(R.id.lin_select).performClick();
        shadowOf(task).receiveResult(nextStarted(task), Activity.RESULT_OK, new Intent().putExtra("doctorId", "11")
                .putExtra("doctorImg", "").putExtra("doctorName", "张伟").putExtra("orgName", "青山镇卫生院"));
        return task;
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
