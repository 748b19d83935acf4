/*
 * Robolectric tests that drive the illness and doctor pickers through their screens and check what
 * each one hands back to the form that opened it. Each test reaches a picker by clicking a row on
 * a form and capturing the intent that starts with nextStarted. It launches that intent, then
 * filters or browses the picker's RecyclerView until its rendered text matches. It clicks a row
 * and passes the picker's result back with returnResult before reading the form's label. The
 * search cases share typeUntil, and the checks on lists are polled through idleUntil rather than
 * read once.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.NewTaskActivity;
import com.example.zk.zk.ui.NewTaskActivity2;
import com.example.zk.zk.ui.SearchDoctorActivity;
import com.example.zk.zk.ui.SearchIllnessActivity;
import com.example.zk.zk.ui.SelectDoctorActivity;
import com.example.zk.zk.ui.SelectIllnessClassActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J14 the illness pickers (SelectIllnessClassActivity, the consultation form's search boxes), J15 the
 * doctor pickers of a referral (browsing the consultation's pickers runs in NewConsultationTest).
 */
public class PickerTest extends AppTestBase {

    @Test
    public void theConsultationFormsSearchBoxesFindIllnessesAndDoctorsOfItsHospitals() {
        NewTaskActivity task = open(openMain("13800000005"), R.id.lin_new_one);
        // The click only starts the search screen; nextStarted captures that intent so it can be
        // launched by hand and matched again when the result is handed back.
        task.findViewById(R.id.tv_illness_class).performClick();
        Intent toIllness = nextStarted(task);
        SearchIllnessActivity illness = launch(toIllness);
        RecyclerView illnesses = illness.findViewById(R.id.rc_illness_class);
        // Each hit renders as its department line followed by its illness line, so the expected
        // text alternates the two.
        typeUntil(illness.findViewById(R.id.et_search), "肺", illnesses, "呼吸内科\n慢性阻塞性肺疾病\n呼吸内科\n肺炎\n");
        clickRow(illnesses, "肺炎");
        returnResult(task, toIllness, illness);
        // The form joins department and illness with a hyphen, the same shape
        // SelectIllnessClassActivity returns in the next test.
        assertEquals("呼吸内科-肺炎", text(task, R.id.tv_illness_class));

        RecyclerView tiles = task.findViewById(R.id.rc_select_doc);
        // The doctor tiles are polled until exactly one is present, and that tile opens the doctor
        // search.
        idleUntil(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent toDoctor = nextStarted(task);
        SearchDoctorActivity doctor = launch(toDoctor);
        RecyclerView doctors = doctor.findViewById(R.id.rc_doctor_class);
        // Doctor hits render as a hospital line followed by a hyphen-prefixed doctor line, three
        // doctors in this order.
        typeUntil(doctor.findViewById(R.id.et_search), "院", doctors, "市第一人民医院\n-李娜\n市第一人民医院\n-王强\n省中医院\n-赵敏\n");
        clickRow(doctors, "赵敏");
        returnResult(task, toDoctor, doctor);
        // Unlike the referral form in the last test, this label holds the doctor's name alone,
        // without the hospital.
        assertEquals("赵敏", text(task, R.id.tv_doctor_name));
    }

    /** Types the word (again) until the screen's full list has arrived and the hits read as given. */
    private static void typeUntil(EditText box, String word, RecyclerView list, String hits) {
        // The list is compared before each retyping, so once the hits match no further setText
        // fires; each retry sets the same word again so the filter runs over whatever list has
        // loaded by then.
        idleUntil(() -> {
            if (hits.equals(screenTexts(list))) return true;
            box.setText(word);
            return false;
        });
    }

    @Test
    public void selectIllnessClassPicksByParentOrBySearchingTheFullList() {
        loginAs("13800000001");
        // setup() takes the activity through create, start and resume, so the parent list is
        // requested before any row is clicked.
        SelectIllnessClassActivity byParent = Robolectric.buildActivity(SelectIllnessClassActivity.class).setup().get();
        RecyclerView list = byParent.findViewById(R.id.rc_illness_class);
        // The first click opens the parent's children in the same list; the second picks one and
        // finishes with RESULT_OK.
        clickRow(list, "骨科");
        clickRow(list, "骨折");
        assertEquals(Activity.RESULT_OK, shadowOf(byParent).getResultCode());
        Intent picked = shadowOf(byParent).getResultIntent();
        // The result carries the name as department-illness and the id as a string extra, here
        // 132.
        assertEquals("骨科-骨折 132", picked.getStringExtra("illnessName") + " " + picked.getStringExtra("illnessId"));

        SelectIllnessClassActivity bySearch = Robolectric.buildActivity(SelectIllnessClassActivity.class).setup().get();
        RecyclerView found = bySearch.findViewById(R.id.rc_illness_class);
        // This search lists bare illness names without the department lines the consultation
        // search shows, yet the picked name still gets the department prefix.
        typeUntil(bySearch.findViewById(R.id.et_search), "肺", found, "慢性阻塞性肺疾病\n肺炎\n");
        clickRow(found, "肺炎");
        picked = shadowOf(bySearch).getResultIntent();
        assertEquals("呼吸内科-肺炎 122", picked.getStringExtra("illnessName") + " " + picked.getStringExtra("illnessId"));

        SelectIllnessClassActivity back = Robolectric.buildActivity(SelectIllnessClassActivity.class).setup().get();
        RecyclerView shown = back.findViewById(R.id.rc_illness_class);
        typeUntil(back.findViewById(R.id.et_search), "肺", shown, "慢性阻塞性肺疾病\n肺炎\n");
        // The second hit's view is kept before going back so it can still be clicked after the
        // list switches.
        View hit = shown.getChildAt(1);
        back.onBackPressed();
        hit.performClick();   // a hit still on screen while the parents reload
        // Back from a search reloads the parent list instead of closing the screen, and the stale
        // hit's click must not finish it either.
        idleUntil(() -> screenTexts(shown).contains("骨科"));
        assertFalse(back.isFinishing());
    }

    @Test
    public void referralDoctorPickersListReceivingHospitalsAndTheirDoctors() {
        String zhang = tokenOf("13800000001");
        newConsultation(zhang, 15);
        // As the auditor account, then as the receiving account, the consultation is passed and
        // accepted through the API, the acceptance time being server.now() plus one day
        // (86,400,000 ms).
        api().consultationPass(tokenOf("13800000004"), "" + server.store().consultations.get(0).id).blockingFirst();
        api().consultationAccept(tokenOf("13800000005"), "" + server.store().consultations.get(0).id,
                "" + (server.now() + 86400000L)).blockingFirst();

        MainActivity main = openMain("13800000001");
        main.findViewById(R.id.lin_new_two).performClick();
        NewTaskActivity2 transfer = launch(nextStarted(main));
        transfer.findViewById(R.id.lin_select).performClick();
        Intent toSearch = nextStarted(transfer);
        SearchDoctorActivity search = launch(toSearch);
        RecyclerView orgs = search.findViewById(R.id.rc_doctor_class);
        idleUntil(() -> "县人民医院\n青山镇卫生院\n".equals(screenTexts(orgs)));
        // Asserting no focused view first ensures the touch below exercises the screen's path for
        // a touch with nothing focused.
        assertNull(search.getCurrentFocus());
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));   // a touch with no view focused
        clickRow(orgs, "县人民医院");
        // Clicking a hospital swaps the same list to its doctors, each shown as name, title and
        // visit count.
        idleUntil(() -> "陈静\n主治医师\n接诊1次\n".equals(screenTexts(orgs)));
        clickRow(orgs, "陈静");
        returnResult(transfer, toSearch, search);
        // The referral form's label joins hospital and doctor with a hyphen.
        assertEquals("县人民医院-陈静", text(transfer, R.id.tv_doctor_name));

        RecyclerView tiles = transfer.findViewById(R.id.rc_select_doc);
        // The second of the two tiles opens SelectDoctorActivity, the browse-only picker titled
        // 接诊单位.
        idleUntil(() -> tiles.getChildCount() == 2);
        tiles.getChildAt(1).performClick();
        Intent toSelect = nextStarted(transfer);
        SelectDoctorActivity select = launch(toSelect);
        assertEquals("接诊单位", text(select, R.id.bar_title));
        RecyclerView hospitals = select.findViewById(R.id.rc_doctor_class);
        clickRow(hospitals, "青山镇卫生院");
        idleUntil(() -> screenTexts(hospitals).contains("刘洋\n院长\n接诊0次"));
        clickRow(hospitals, "刘洋");
        returnResult(transfer, toSelect, select);
        assertEquals("青山镇卫生院-刘洋", text(transfer, R.id.tv_doctor_name));
    }
}
