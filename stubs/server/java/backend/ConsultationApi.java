// Backend replacement written for this project: consultations and everything around them
// (patients, their threads, illness / organisation / doctor lookups, file upload).
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Server.obj;
import static backend.Server.refuse;
import static backend.Store.*;

/**
 * Registers the consultation routes on the Server; each lambda reads the request and reads or
 * changes the shared Store. A consultation moves between states through these routes. Save or
 * reApply fills it in through fill, which sends it to AUDITING when the originator has auditors
 * and otherwise straight to NOTIFIED. Pass or unpass settles the audit. The invited expert then
 * accepts (WAITING), refuses (REFUSED) or, while RUNNING, concludes (UNPAID), and the originator
 * may cancel. Transitions after save check the caller's role and current status through act or
 * audit before writing, then post a thread entry through st.msg to those concerned.
 */
class ConsultationApi {

    static void register(Server s) {
        Store st = s.store;

        // ---- lists ----

        s.route("GET", "/mobile/consultation/list/mine", r -> {
            List<String> states = r.get("status") == null || r.get("status").isEmpty() ? null : Arrays.asList(
                    new String[][]{{WAITING, RUNNING}, {UNPAID}, {DONE}}[Server.parse(r.get("status"), 1) - 1]);
            List<Object> rows = new ArrayList<>();
            for (Consultation c : newestFirst(st)) {
                if ((c.originatorId == r.user.id || c.invitedUserId == r.user.id)
                        && (states == null || states.contains(st.status(c))) && matches(st, c, r)) rows.add(row(st, c));
            }
            return Server.page(rows, r);
        });

        // status 1: sent by me, 2: received by me (once the expert is notified)
        s.route("GET", "/mobile/consultation/list/apply", r -> {
            boolean sent = !"2".equals(r.get("status"));
            List<Object> rows = new ArrayList<>();
            for (Consultation c : newestFirst(st)) {
                if ((sent ? c.originatorId == r.user.id : invitedSees(st, c, r.user)) && matches(st, c, r)) rows.add(row(st, c));
            }
            return Server.page(rows, r);
        });

        s.route("GET", "/mobile/consultation/list/pending", r -> {
            List<Object> rows = new ArrayList<>();
            for (Consultation c : newestFirst(st)) {
                if (AUDITING.equals(st.status(c)) && st.auditsConsultation(r.user, c)) rows.add(row(st, c));
            }
            return Server.page(rows, r);
        });

        // type start / invite / pending / unpaid / all; status 1 未开始, 2 待会诊, 3 已完成; illnessId
        s.route("GET", "/mobile/consultation/list/{type}", r -> {
            String type = r.get("type");
            String status = r.get("status") == null ? "" : r.get("status");
            List<String> states = status.isEmpty() || type.equals("pending") ? null : Arrays.asList(
                    new String[][]{{AUDITING, NOTIFIED}, {WAITING, RUNNING}, {UNPAID, DONE}}[Server.parse(status, 1) - 1]);
            int illnessId = Server.parse(r.get("illnessId"), 0);
            List<Object> rows = new ArrayList<>();
            for (Consultation c : newestFirst(st)) {
                User u = r.user;
                String now = st.status(c);
                boolean in;
                switch (type) {
                    case "start": in = c.originatorId == u.id; break;
                    case "invite": in = invitedSees(st, c, u); break;
                    case "pending": in = AUDITING.equals(now) && st.auditsConsultation(u, c); break;
                    case "unpaid": in = c.originatorId == u.id && UNPAID.equals(now); break;
                    case "all": in = c.originatorId == u.id || invitedSees(st, c, u) || st.auditsConsultation(u, c); break;
                    default: throw refuse("未知的列表类型：" + type);
                }
                Illness ill = st.illness(st.patient(c.patientId).illnessId);
                boolean illnessOk = illnessId == 0 || ill != null && (ill.id == illnessId || ill.parentId == illnessId);
                if (in && (states == null || states.contains(now)) && illnessOk && matches(st, c, r)) rows.add(row(st, c));
            }
            return Server.page(rows, r);
        });

        // ---- detail ----

        s.route("GET", "/mobile/consultation/detail/{id}", r -> {
            Consultation c = find(st, r.get("id"));
            int type = role(st, c, r.user);
            if (type < 0) throw refuse("无权查看该会诊");
            Patient p = st.patient(c.patientId);
            User o = st.user(c.originatorId), d = st.user(c.invitedUserId);
            Map<String, Object> m = obj("consultationId", c.id, "type", type, "status", st.status(c),
                    "patientId", "" + p.id, "patientName", p.name, "patientAge", p.age, "patientSex", p.sex,
                    "patientillnessId", "" + p.illnessId, "patientIllnessName", st.illnessName(p.illnessId),
                    "patientillnessDesc", p.illnessDesc, "medicalRecordFiles", p.medicalRecordFiles,
                    "medicalRecordTime", c.medicalRecordTime, "checkResultFiles", c.checkResultFiles,
                    "timeAndPurpose", c.timeAndPurpose, "createTime", Store.format(c.createTime, "yyyy-MM-dd HH:mm"),
                    "appointTime", c.appointTime == null ? null : Store.format(c.appointTime, "yyyy-MM-dd HH:mm"),
                    "cancelReason", c.reason,
                    "originatorId", o.id, "originatorName", o.name, "originatorOrgName", st.orgName(o), "originatorHeadImg", o.headImg,
                    "invitedDoctorId", d.id, "invitedDoctorName", d.name, "invitedDoctorOrgName", st.orgName(d),
                    "invitedDoctorheadImg", d.headImg, "invitedDoctorCost", c.fee,
                    "actualConsultationCount", "" + counts(st, d)[1], "invitedDoctorConclusion", c.conclusion);
            return m;
        });

        // ---- create / re-apply ----

        s.route("POST", "/mobile/consultation/save", r -> {
            Patient p = new Patient();
            p.id = st.newId();
            Consultation c = new Consultation();
            c.id = st.newId();
            c.patientId = p.id;
            c.originatorId = r.user.id;
            c.createTime = st.now();
            fill(st, c, p, r);
            st.patients.add(p);
            st.consultations.add(c);
            return null;
        });

        s.route("POST", "/consultation/reApply", r -> {
            Consultation c = act(st, r, find(st, r.get("consultationId")), true, REFUSED, CANCELLED);
            fill(st, c, st.patient(c.patientId), r);
            return null;
        });

        // ---- audit ----

        s.route("POST", "/consultation/pass/{id}", r -> {
            Consultation c = audit(st, r);
            c.state = NOTIFIED;
            st.msg(c.id, 0, 0, "会诊申请已通过审核", Collections.singleton(c.originatorId));
            st.msg(c.id, 0, 0, st.user(c.originatorId).name + "邀请您参加会诊", Collections.singleton(c.invitedUserId));
            return null;
        });

        s.route("POST", "/consultation/unpass/{id}", r -> {
            Consultation c = audit(st, r);
            c.state = UNPASSED;
            c.reason = r.get("unpassReason");
            st.msg(c.id, 0, 0, "会诊申请未通过审核：" + c.reason, Collections.singleton(c.originatorId));
            return null;
        });

        // ---- invited expert ----

        s.route("POST", "/consultation/accept/{id}", r -> {
            Consultation c = act(st, r, find(st, r.get("id")), false, NOTIFIED);
            c.appointTime = time(r);
            c.state = WAITING;
            st.msg(c.id, 0, 0, r.user.name + "接受了会诊邀请，会诊时间：" + Store.format(c.appointTime, "yyyy-MM-dd HH:mm"),
                    Collections.singleton(c.originatorId));
            return null;
        });

        s.route("POST", "/consultation/updateAppointTime/{id}", r -> {
            Consultation c = act(st, r, find(st, r.get("id")), false, WAITING, RUNNING);
            c.appointTime = time(r);
            st.msg(c.id, 0, 0, r.user.name + "修改了会诊时间：" + Store.format(c.appointTime, "yyyy-MM-dd HH:mm"),
                    Collections.singleton(c.originatorId));
            return null;
        });

        s.route("POST", "/consultation/unaccept/{id}", r -> {
            Consultation c = act(st, r, find(st, r.get("id")), false, NOTIFIED);
            c.state = REFUSED;
            c.reason = r.get("unacceptReason");
            st.msg(c.id, 0, 0, r.user.name + "拒绝了会诊邀请：" + c.reason, Collections.singleton(c.originatorId));
            return null;
        });

        s.route("POST", "/consultation/conclusion/{id}", r -> {
            Consultation c = act(st, r, find(st, r.get("id")), false, RUNNING);
            c.conclusion = r.get("conclusion");
            c.state = UNPAID;
            st.msg(c.id, 0, 0, r.user.name + "提交了会诊总结，请结算会诊费用", Collections.singleton(c.originatorId));
            return null;
        });

        // ---- originator ----

        s.route("POST", "/consultation/cancel/{id}", r -> {
            Consultation c = act(st, r, find(st, r.get("id")), true, NOTIFIED, WAITING, RUNNING);
            c.state = CANCELLED;
            c.reason = r.get("cancelReason");
            st.msg(c.id, 0, 0, r.user.name + "取消了会诊：" + c.reason, Collections.singleton(c.invitedUserId));
            return null;
        });

        // ---- video room ----

        s.route("GET", "/mobile/consultation/init/{id}", r -> {
            Consultation c = find(st, r.get("id"));
            int type = role(st, c, r.user);
            if (type != 0 && type != 1) throw refuse("无权进入该会诊");
            if (!RUNNING.equals(st.status(c))) throw refuse("会诊不在进行中");
            return obj("channel", "consultation" + c.id, "uid", r.user.id, "account", r.user.username,
                    "appId", st.agoraAppId, "channelKey", key(), "signalingKey", key());
        });

        // ---- patient ----

        s.route("GET", "/mobile/patient/{id}", r -> {
            Consultation c = find(st, r.get("id"));
            if (role(st, c, r.user) < 0) throw refuse("无权查看该病历");
            Patient p = st.patient(c.patientId);
            return obj("name", p.name, "sex", p.sex, "age", p.age, "illnessName", st.illnessName(p.illnessId),
                    "illnessDesc", p.illnessDesc, "medicalRecordFiles", p.medicalRecordFiles);
        });

        // the originator of a consultation or the applicant of a referral edits the patient's files
        s.route("POST", "/mobile/update/patient/{patientId}", r -> {
            Patient p = st.patient(r.getInt("patientId"));
            if (p == null) throw refuse("病历不存在");
            boolean owner = false;
            for (Consultation c : st.consultations) owner |= c.patientId == p.id && c.originatorId == r.user.id;
            for (Transform t : st.transforms) owner |= t.patientId == p.id && t.fromUserId == r.user.id;
            if (!owner) throw refuse("无权修改该病历");
            p.medicalRecordFiles = r.get("medicalRecordFiles") == null ? "" : r.get("medicalRecordFiles");
            return null;
        });

        // ---- thread ----

        s.route("GET", "/mobile/msg/consultation", r -> {
            Consultation c = find(st, r.get("consultationId"));
            if (role(st, c, r.user) < 0) throw refuse("无权查看该会诊");
            List<Object> rows = new ArrayList<>();
            for (Msg m : st.msgs) if (m.consultationId == c.id) rows.add(CoreApi.sender(st, m));
            Collections.reverse(rows);
            return Server.page(rows, r);
        });

        s.route("POST", "/mobile/msg/consultation/save", r -> {
            Consultation c = find(st, r.get("consultationId"));
            // either side may discuss: checked as the originator when the caller is the originator
            act(st, r, c, c.originatorId == r.user.id, NOTIFIED, WAITING, RUNNING, UNPAID, DONE);
            String content = r.get("content");
            if (content == null || content.trim().isEmpty()) throw refuse("请输入内容");
            st.msg(c.id, 0, r.user.id, content, Arrays.asList(c.originatorId, c.invitedUserId));
            return null;
        });

        // ---- illness tree ----

        s.route("GET", "/mobile/illness/all", r -> {
            List<Object> list = new ArrayList<>();
            for (Illness i : st.illnesses) list.add(obj("id", i.id, "name", i.name));
            return list;
        });
        s.route("GET", "/mobile/illness/parentList", r -> children(st, 0));
        s.route("GET", "/mobile/illness/childList", r -> children(st, r.getInt("parentId")));
        s.route("GET", "/mobile/illness/list/all", r -> {
            List<Object> list = new ArrayList<>();
            for (Illness i : st.illnesses) {
                if (i.parentId != 0) list.add(obj("id", i.id, "name", i.name, "parentName", st.illnessName(i.parentId)));
            }
            return list;
        });

        // ---- organisations and doctors ----

        s.route("GET", "/mobile/org/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Org o : st.orgs) {
                if (r.get("type") == null || r.get("type").equals("" + o.type)) list.add(obj("id", o.id, "orgName", o.orgName));
            }
            return list;
        });

        s.route("GET", "/mobile/docotorList/{orgId}", r -> {
            int orgId = r.getInt("orgId");
            List<Object> list = new ArrayList<>();
            for (User u : st.users) {
                if (u.orgId != orgId || u.id == r.user.id) continue;
                int[] n = counts(st, u);
                list.add(obj("id", u.id, "docotorName", u.name, "positionalName", u.position, "cost", u.fee,
                        "headImg", u.headImg, "consultedCount", n[0], "actualConsultationCount", n[1]));
            }
            return list;
        });

        s.route("POST", "/mobile/search/doctor", r -> {
            List<Object> list = new ArrayList<>();
            for (User u : st.users) {
                Org o = st.org(u.orgId);
                if (u.id == r.user.id || r.get("type") != null && !r.get("type").equals("" + o.type)) continue;
                int[] n = counts(st, u);
                list.add(obj("id", u.id, "doctorName", u.name, "orgName", o.orgName, "positionName", u.position,
                        "cost", u.fee, "headImg", u.headImg, "consultedCount", n[0], "actualConsultationCount", n[1]));
            }
            return list;
        });

        // ---- upload ----

        s.route("POST", "/mobile/upload/file", r -> {
            Server.Part f = r.files.get("file");
            if (f == null) throw refuse("没有上传文件");
            String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.') + 1).toLowerCase() : "dat";
            String name = st.now() + "" + st.newId() + "." + ext;
            st.uploads.put(name, f.bytes);
            return obj("fileName", name);
        });
    }

    // ---- helpers ----

    private static List<Consultation> newestFirst(Store st) {
        List<Consultation> list = new ArrayList<>(st.consultations);
        Collections.reverse(list);
        return list;
    }

    /** The invited expert sees a consultation once it has been sent on to them. */
    private static boolean invitedSees(Store st, Consultation c, User u) {
        String s = st.status(c);
        return c.invitedUserId == u.id && !AUDITING.equals(s) && !UNPASSED.equals(s);
    }

    /** keywords: part of the patient's name or illness. */
    private static boolean matches(Store st, Consultation c, Server.Request r) {
        String k = r.get("keywords");
        if (k == null || k.trim().isEmpty()) return true;
        Patient p = st.patient(c.patientId);
        String ill = st.illnessName(p.illnessId);
        return p.name.contains(k.trim()) || ill != null && ill.contains(k.trim());
    }

    private static Map<String, Object> row(Store st, Consultation c) {
        Patient p = st.patient(c.patientId);
        return obj("consulationId", c.id, "consulationStatus", st.status(c), "patientName", p.name,
                "patientSex", p.sex, "patientAge", p.age, "patientIllnessName", st.illnessName(p.illnessId));
    }

    private static Consultation find(Store st, String id) {
        Consultation c = st.consultation(Server.parse(id, 0));
        if (c == null) throw refuse("会诊不存在");
        return c;
    }

    /** Viewer role: 0 originator, 1 invited expert, 2 auditor, -1 none. */
    private static int role(Store st, Consultation c, User u) {
        if (c.originatorId == u.id) return 0;
        if (c.invitedUserId == u.id) return 1;
        return st.auditsConsultation(u, c) ? 2 : -1;
    }

    /** Checks the caller is the originator (or the invited expert) and the status is one of states. */
    private static Consultation act(Store st, Server.Request r, Consultation c, boolean originator, String... states) {
        if ((originator ? c.originatorId : c.invitedUserId) != r.user.id) throw refuse("无权操作该会诊");
        String now = st.status(c);
        if (!Arrays.asList(states).contains(now)) throw refuse("会诊" + now + "，不能进行此操作");
        return c;
    }

    private static Consultation audit(Store st, Server.Request r) {
        Consultation c = find(st, r.get("id"));
        if (!st.auditsConsultation(r.user, c)) throw refuse("无权审核该会诊");
        if (!AUDITING.equals(st.status(c))) throw refuse("会诊" + st.status(c) + "，不能审核");
        return c;
    }

    /** The form of save / reApply into the consultation and its patient; then on to audit or to the expert. */
    private static void fill(Store st, Consultation c, Patient p, Server.Request r) {
        User invited = st.user(Server.parse(r.get("invitedUserIds"), 0));
        if (invited == null || invited.id == r.user.id) throw refuse("请选择会诊专家");
        if (st.illness(r.getInt("patientIllnessId")) == null) throw refuse("请选择疾病类型");
        p.name = r.get("patientName");
        p.age = r.getInt("patientAge");
        p.sex = r.get("patientSex");
        p.illnessId = r.getInt("patientIllnessId");
        p.illnessDesc = r.get("patientillnessDesc");
        p.medicalRecordFiles = r.get("medicalRecordFiles") == null ? "" : r.get("medicalRecordFiles");
        c.invitedUserId = invited.id;
        c.fee = invited.fee;
        c.medicalRecordTime = r.get("medicalRecordTime");
        c.checkResultFiles = r.get("checkResultFiles");
        c.timeAndPurpose = r.get("timeAndPurpose");
        c.appointTime = null;
        c.reason = null;
        c.conclusion = null;
        List<Integer> auditors = new ArrayList<>();
        for (User a : st.consultationAuditors(r.user)) auditors.add(a.id);
        if (auditors.isEmpty()) {
            c.state = NOTIFIED;
            st.msg(c.id, 0, 0, r.user.name + "邀请您参加会诊", Collections.singleton(invited.id));
        } else {
            c.state = AUDITING;
            st.msg(c.id, 0, 0, r.user.name + "提交了会诊申请，请审核", auditors);
        }
    }

    /** appointTime: epoch milliseconds. */
    private static long time(Server.Request r) {
        try {
            return Long.parseLong(r.get("appointTime").trim());
        } catch (RuntimeException e) {
            throw refuse("请选择会诊时间");
        }
    }

    /** A doctor's consultations: [accepted, carried out]. */
    private static int[] counts(Store st, User d) {
        int[] n = new int[2];
        for (Consultation c : st.consultations) {
            if (c.invitedUserId != d.id) continue;
            String s = st.status(c);
            if (s.equals(WAITING) || s.equals(RUNNING) || s.equals(UNPAID) || s.equals(DONE)) n[0]++;
            if (s.equals(UNPAID) || s.equals(DONE)) n[1]++;
        }
        return n;
    }

    private static List<Object> children(Store st, int parentId) {
        List<Object> list = new ArrayList<>();
        for (Illness i : st.illnesses) if (i.parentId == parentId) list.add(obj("id", i.id, "name", i.name));
        return list;
    }

    private static String key() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
