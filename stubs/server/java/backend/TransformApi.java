// Backend replacement written for this project: referrals (transforms), their audit, the receiver's
// answers and their threads. States are TransformDetailBean.type codes: 1 awaiting the applicant
// organisation's audit, 3 awaiting the receiver, 4 agreed (validity window), 7 window passed without
// the transfer, 2 received, 5 refused / audit rejected / cancelled, 6 transferred, 9 expired.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Server.obj;
import static backend.Server.refuse;
import static backend.Store.*;

class TransformApi {

    static final long DAY = 24L * 3600 * 1000;

    static void register(Server s) {
        Store st = s.store;

        // ---- lists ----

        // out: sent by the user; in: addressed to the user; authority: awaiting the user's audit;
        // pending: the user's open referrals; all: every referral the user takes part in
        s.route("GET", "/mobile/transform/list/{type}", r -> {
            expire(st);
            User u = r.user;
            String keywords = r.get("keywords") == null ? "" : r.get("keywords").trim();
            int status = Server.parse(r.get("status"), 0), illnessId = Server.parse(r.get("illnessId"), 0);
            List<Object> rows = new ArrayList<>();
            for (Transform t : st.transforms) {
                boolean in;
                switch (r.get("type")) {
                    case "out": in = t.fromUserId == u.id; break;
                    case "in": in = t.transformUserId == u.id; break;
                    case "authority": in = t.type == 1 && st.auditsTransform(u, t); break;
                    case "pending": in = role(st, t, u) >= 0 && stage(t) < 3; break;
                    case "all": in = role(st, t, u) >= 0; break;
                    default: throw refuse("列表类型错误");
                }
                Patient p = st.patient(t.patientId);
                if (!in || status != 0 && stage(t) != status) continue;
                if (illnessId != 0 && p.illnessId != illnessId && (st.illness(p.illnessId) == null || st.illness(p.illnessId).parentId != illnessId)) continue;
                if (!keywords.isEmpty() && !contains(p.name, keywords) && !contains(st.illnessName(p.illnessId), keywords)
                        && !contains(st.user(t.fromUserId).name, keywords) && !contains(st.user(t.transformUserId).name, keywords)) continue;
                rows.add(obj("transformId", t.id, "status", t.status, "patientName", p.name, "patientSex", p.sex,
                        "patientAge", p.age, "patientIllnessName", st.illnessName(p.illnessId)));
            }
            Collections.reverse(rows);
            return Server.page(rows, r);
        });

        // ---- detail ----

        s.route("GET", "/mobile/transform/detail/{id}", r -> {
            expire(st);
            Transform t = find(st, r.get("id"));
            int role = role(st, t, r.user);
            if (role < 0) throw refuse("无权查看该转诊");
            Patient p = st.patient(t.patientId);
            User from = st.user(t.fromUserId), to = st.user(t.transformUserId);
            List<String> imgs = new ArrayList<>();
            for (String f : p.medicalRecordFiles.split(",")) if (!f.trim().isEmpty()) imgs.add(f.trim());
            return obj("id", t.id, "patientId", p.id, "illnessId", p.illnessId, "illNess", st.illnessName(p.illnessId),
                    "patientName", p.name, "patientSex", p.sex, "age", p.age, "patientBirthYear", p.birthYear,
                    "eids", p.eid, "patientCellPhone", p.cellPhone, "transformDesc", t.transformDesc,
                    "transformBegin", t.transformBegin, "transformEnd", t.transformEnd,
                    "type", t.type, "status", t.status, "operationType", role,
                    "createTime", Store.format(t.createTime, "yyyy-MM-dd HH:mm"),
                    "fromUserId", from.id, "fromUserName", from.name, "fromOrgId", from.orgId,
                    "fromOrgName", st.orgName(from), "fromUserImg", from.headImg,
                    "transformUserId", to.id, "transformUserName", to.name, "transformOrgId", to.orgId,
                    "transformOrgName", st.orgName(to), "transformUserImg", to.headImg,
                    "imgs", p.medicalRecordFiles, "imgsArray", imgs);
        });

        // ---- thread ----

        s.route("GET", "/mobile/msg/transform", r -> {
            Transform t = find(st, r.get("transformId"));
            if (role(st, t, r.user) < 0) throw refuse("无权查看该转诊");
            List<Object> rows = new ArrayList<>();
            for (Msg m : st.msgs) if (m.transformId == t.id) rows.add(CoreApi.sender(st, m));
            Collections.reverse(rows);
            return Server.page(rows, r);
        });

        s.route("POST", "/mobile/msg/transform/save", r -> {
            Transform t = find(st, r.get("transformId"));
            if (role(st, t, r.user) < 0) throw refuse("无权操作该转诊");
            String content = r.get("content");
            if (content == null || content.trim().isEmpty()) throw refuse("请输入内容");
            st.msg(0, t.id, r.user.id, content, parties(st, t));
            return null;
        });

        // ---- applicant ----

        s.route("POST", "/mobile/transform/save", r -> {
            Patient p = new Patient();
            p.id = st.newId();
            Transform t = new Transform();
            t.id = st.newId();
            t.patientId = p.id;
            t.fromUserId = r.user.id;
            t.createTime = st.now();
            fill(st, t, p, r);
            st.patients.add(p);
            st.transforms.add(t);
            return null;
        });

        s.route("POST", "/mobile/transform/reapply", r -> {
            Transform t = applicant(st, r, "transformId", 5, 9);
            fill(st, t, st.patient(t.patientId), r);
            return null;
        });

        s.route("POST", "/mobile/transform/cancel", r -> {
            Transform t = applicant(st, r, "transformId", 3, 4);
            String reason = r.get("cancelReason");
            if (reason == null || reason.trim().isEmpty()) throw refuse("请填写取消原因");
            move(st, r.user, t, 5, "已取消", r.user.name + "取消了转诊申请：" + reason);
            t.reason = reason;
            return null;
        });

        s.route("POST", "/mobile/transform/transformed", r -> {
            Transform t = applicant(st, r, "transformId", 4);
            move(st, r.user, t, 6, "已转诊", r.user.name + "已将患者转诊");
            return null;
        });

        // ---- receiver ----

        s.route("POST", "/treatmentTransform/agree", r -> {
            Transform t = receiver(st, r, "transformId", 3);
            long begin = day(r.get("transformBegin")), end = day(r.get("transformEnd"));
            if (end < begin) throw refuse("结束日期不能早于开始日期");
            if (end + DAY <= st.now()) throw refuse("有效期已过，请重新选择");
            t.transformBegin = r.get("transformBegin").trim();
            t.transformEnd = r.get("transformEnd").trim();
            String desc = r.get("transformDesc");
            move(st, r.user, t, 4, "已同意", r.user.name + "同意接收转诊，有效期" + t.transformBegin + "至" + t.transformEnd
                    + (desc == null || desc.trim().isEmpty() ? "" : "：" + desc));
            return null;
        });

        s.route("POST", "/treatmentTransform/unagree", r -> {
            Transform t = receiver(st, r, "transformId", 3);
            String reason = r.get("refuseReason");
            if (reason == null || reason.trim().isEmpty()) throw refuse("请填写拒绝原因");
            move(st, r.user, t, 5, "已拒绝", r.user.name + "拒绝了转诊：" + reason);
            t.reason = reason;
            return null;
        });

        // the patient has arrived: the receiver takes them in (also after the window has passed)
        s.route("POST", "/treatmentTransform/accept", r -> {
            Transform t = receiver(st, r, "id", 4, 7, 10);
            patient(t, r);
            move(st, r.user, t, 2, "已接收", r.user.name + "已接收患者");
            return null;
        });

        // the window has passed and the receiver does not take the patient in any more
        s.route("POST", "/treatmentTransform/unaccept", r -> {
            Transform t = receiver(st, r, "id", 7);
            patient(t, r);
            move(st, r.user, t, 9, "已过期", r.user.name + "不再接收该患者，转诊已过期");
            return null;
        });

        // ---- audit by the applicant's organisation ----

        s.route("POST", "/treatmentTransform/auditingOut", r -> {
            expire(st);
            Transform t = find(st, r.get("id"));
            if (!st.auditsTransform(r.user, t)) throw refuse("无权审核该转诊");
            if (t.type != 1) throw refuse("转诊" + t.status + "，不能审核");
            if ("3".equals(r.get("status"))) {
                move(st, r.user, t, 3, "待接受", r.user.name + "审核通过了转诊申请，等待" + st.user(t.transformUserId).name + "接受");
            } else if ("2".equals(r.get("status"))) {
                String msg = r.get("unpassMsg");
                if (msg == null || msg.trim().isEmpty()) throw refuse("请填写不通过原因");
                move(st, r.user, t, 5, "未通过", r.user.name + "审核未通过：" + msg);
                t.reason = msg;
            } else {
                throw refuse("审核状态错误");
            }
            return null;
        });
    }

    /** The form of save / reapply into the referral and its patient; then on to audit or to the receiver. */
    private static void fill(Store st, Transform t, Patient p, Server.Request r) {
        User to = st.user(Server.parse(r.get("doctorId"), 0));
        if (to == null || to.id == r.user.id) throw refuse("请选择接诊医生");
        if (st.illness(r.getInt("illnessId")) == null) throw refuse("请选择疾病类型");
        if (r.get("patientName") == null || r.get("patientName").trim().isEmpty()) throw refuse("请输入患者姓名");
        p.name = r.get("patientName");
        p.eid = r.get("eid");
        p.sex = r.get("sex");
        p.age = r.getInt("age");
        p.birthYear = Server.parse(r.get("birthYear"), 0);
        p.cellPhone = r.get("cellPhone");
        p.illnessId = r.getInt("illnessId");
        p.illnessDesc = r.get("transformDesc");
        p.medicalRecordFiles = r.get("imgs") == null ? "" : r.get("imgs");
        t.transformUserId = to.id;
        t.transformDesc = r.get("transformDesc");
        t.transformBegin = null;
        t.transformEnd = null;
        t.reason = null;
        List<Integer> auditors = new ArrayList<>();
        for (User a : st.users) if (a.isAuditTransfer && a.orgId == r.user.orgId && a.id != r.user.id) auditors.add(a.id);
        if (auditors.isEmpty()) {
            t.type = 3;
            t.status = "待接受";
            st.msg(0, t.id, 0, r.user.name + "向您提交了转诊申请", Collections.singleton(to.id));
        } else {
            t.type = 1;
            t.status = "待审核";
            st.msg(0, t.id, 0, r.user.name + "提交了转诊申请，请审核", auditors);
        }
    }

    /** Moves the referral to a state and tells the other parties (as a system notice). */
    private static void move(Store st, User actor, Transform t, int type, String status, String notice) {
        t.type = type;
        t.status = status;
        Set<Integer> to = parties(st, t);
        to.remove(actor.id);
        st.msg(0, t.id, 0, notice, to);
    }

    /** An agreed referral whose window has ended without the transfer moves on to 7. */
    static void expire(Store st) {
        for (Transform t : st.transforms) {
            if (t.type != 4 || t.transformEnd == null) continue;
            if (day(t.transformEnd) + DAY <= st.now()) {
                t.type = 7;
                t.status = "逾期未转诊";
                st.msg(0, t.id, 0, "转诊有效期已过，患者未转诊", parties(st, t));
            }
        }
    }

    /** 1 not started (audit, awaiting the receiver), 2 under way (agreed, window passed), 3 finished. */
    private static int stage(Transform t) {
        switch (t.type) {
            case 1: case 3: return 1;
            case 4: case 7: case 10: return 2;
            default: return 3;
        }
    }

    /** Viewer role (operationType): 0 auditor, 1 applicant, 2 receiver, -1 none. */
    private static int role(Store st, Transform t, User u) {
        if (t.type == 1 && st.auditsTransform(u, t)) return 0;
        if (t.fromUserId == u.id) return 1;
        if (t.transformUserId == u.id) return 2;
        return st.auditsTransform(u, t) ? 0 : -1;
    }

    /** Applicant, receiver and the auditors of the applicant's organisation. */
    private static Set<Integer> parties(Store st, Transform t) {
        Set<Integer> ids = new LinkedHashSet<>(Arrays.asList(t.fromUserId, t.transformUserId));
        for (User a : st.users) if (st.auditsTransform(a, t)) ids.add(a.id);
        return ids;
    }

    private static Transform find(Store st, String id) {
        Transform t = st.transform(Server.parse(id, 0));
        if (t == null) throw refuse("转诊不存在");
        return t;
    }

    private static Transform applicant(Store st, Server.Request r, String idName, Integer... types) {
        expire(st);
        Transform t = find(st, r.get(idName));
        if (t.fromUserId != r.user.id) throw refuse("无权操作该转诊");
        if (!Arrays.asList(types).contains(t.type)) throw refuse("转诊" + t.status + "，不能进行此操作");
        return t;
    }

    private static Transform receiver(Store st, Server.Request r, String idName, Integer... types) {
        expire(st);
        Transform t = find(st, r.get(idName));
        if (t.transformUserId != r.user.id) throw refuse("无权操作该转诊");
        if (!Arrays.asList(types).contains(t.type)) throw refuse("转诊" + t.status + "，不能进行此操作");
        return t;
    }

    private static void patient(Transform t, Server.Request r) {
        if (Server.parse(r.get("patientId"), 0) != t.patientId) throw refuse("患者信息不符");
    }

    /** A yyyy-MM-dd date as the epoch ms of its start. */
    private static long day(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.parse(s.trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            throw refuse("请选择有效期");
        }
    }

    private static boolean contains(String s, String part) {
        return s != null && s.contains(part);
    }
}
