// Backend replacement written for this project: the server's state, held in memory, loaded from
// seed.json and then changed only by the app's own calls (and the few test hooks of Server).
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Store {

    // Consultation status texts, as the app's screens compare them.
    public static final String AUDITING = "待审核", UNPASSED = "未通过", NOTIFIED = "已通知专家",
            REFUSED = "被拒绝", WAITING = "待会诊", RUNNING = "进行中", UNPAID = "待结算",
            DONE = "已完成", CANCELLED = "已取消";

    public static class User {
        public int id;
        public String username;          // login account = phone
        public String password;
        public String name;
        public String phone;
        public int orgId;
        public String position;
        public double fee;
        public String headImg;
        public boolean isAuditConsultation, isAuditTransfer, isPayByScore;
        public double balance;
        public String bankHolder, bankName, bankAccount;
        public String smsCode;           // last withdrawal code sent to the phone
    }

    public static class Org {
        public int id;
        public String orgName;
        public int type;                 // 0 consultation experts, 1 referral receivers
        public int hospitalScore;
    }

    public static class Illness {
        public int id;
        public String name;
        public int parentId;             // 0 = top level
    }

    public static class Patient {
        public int id;
        public String name, sex, eid, cellPhone;
        public int age, birthYear, illnessId;
        public String illnessDesc;
        public String medicalRecordFiles = "";   // comma list of uploaded file names
    }

    public static class Consultation {
        public int id;
        public int patientId, originatorId, invitedUserId;
        public String state;             // one of the status texts; WAITING turns RUNNING by the clock
        public long createTime;
        public Long appointTime;
        public String timeAndPurpose, medicalRecordTime, checkResultFiles;
        public String reason;            // last cancel / refuse / audit-reject reason
        public String conclusion;
        public double fee;               // invited doctor's fee when invited
    }

    /** A referral; its states are the TransformDetailBean.type codes (1..10). */
    public static class Transform {
        public int id;
        public int patientId, fromUserId, transformUserId;
        public int type;
        public long createTime;
        public String transformDesc, transformBegin, transformEnd;   // files: the patient's medicalRecordFiles
        public String reason;
        public String status;            // status text shown with the type
    }

    /** A wallet entry of a user: type 1 income (a paid consultation), 2 withdrawal. */
    public static class Cash {
        public int id, userId, type;
        public double amount;
        public String orgName;           // income: the paying hospital
        public String bankName, bankAccount;
        public long time;
    }

    /** One entry of a consultation's / referral's thread; `to` are the users whose feed shows it. */
    public static class Msg {
        public int id;
        public int consultationId, transformId;
        public int sendUserId;           // 0 = system notice
        public String content;
        public long time;
        public Set<Integer> to = new LinkedHashSet<>();
    }

    /** A payment order of a consultation bill. */
    public static class Order {
        public String outTradeNo;
        public int consultationId, userId;
        public String channel;
        public double amount;
        public boolean paid;
        public long createTime;
    }

    /** A problem report sent from 问题反馈. */
    public static class Feedback {
        public int userId;
        public String content;
    }

    public static class Version {
        public String value, remark, file;
    }

    public final List<User> users = new ArrayList<>();
    public final List<Org> orgs = new ArrayList<>();
    public final List<Illness> illnesses = new ArrayList<>();
    public final List<Patient> patients = new ArrayList<>();
    public final List<Consultation> consultations = new ArrayList<>();
    public final List<Transform> transforms = new ArrayList<>();
    public final List<Msg> msgs = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Cash> cashes = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();     // token -> user id
    public final Map<String, byte[]> uploads = new HashMap<>();     // uploaded file name -> bytes
    public final Map<String, byte[]> heads = new HashMap<>();       // head image name -> bytes
    public final Map<String, byte[]> appFiles = new HashMap<>();    // published app file name -> bytes
    public Version version;
    public String agoraAppId;
    public String lastSmsCode;
    public long clockOffset;
    private int nextId = 1;

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public int newId() {
        return nextId++;
    }

    public static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    // ---- seed ----

    static class Seed {
        List<User> users;
        List<Org> orgs;
        List<Illness> illnesses;
        Version version;
        String agoraAppId;
    }

    static Store load() {
        Seed seed;
        try (InputStream in = seedStream()) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        Store s = new Store();
        s.users.addAll(seed.users);
        s.orgs.addAll(seed.orgs);
        s.illnesses.addAll(seed.illnesses);
        s.version = seed.version;
        s.agoraAppId = seed.agoraAppId;
        int max = 0;
        for (User u : s.users) max = Math.max(max, u.id);
        for (Org o : s.orgs) max = Math.max(max, o.id);
        for (Illness i : s.illnesses) max = Math.max(max, i.id);
        s.nextId = max + 1;
        // each seed doctor's head image: a plain solid square, one colour per doctor
        for (User u : s.users) s.heads.put(u.headImg, solidPng(0x3060A0 + u.id * 0x2A1F37 & 0xFFFFFF));
        // the seeded version's file: an empty archive standing in for its apk
        s.appFiles.put(s.version.file, new byte[]{0x50, 0x4B, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        return s;
    }

    private static InputStream seedStream() throws Exception {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        return in != null ? in : Files.newInputStream(Paths.get("stubs/server/seed.json"));
    }

    /** A 48x48 PNG of one colour. */
    static byte[] solidPng(int rgb) {
        int n = 48;
        byte[] raw = new byte[n * (1 + n * 3)];
        for (int y = 0, p = 0; y < n; y++) {
            raw[p++] = 0;
            for (int x = 0; x < n; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = d.deflate(buf);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) n, 0, 0, 0, (byte) n, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr, ihdr.length);
        chunk(out, "IDAT", buf, len);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data, int len) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data, 0, len);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(java.io.ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---- lookups ----

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    public Org org(int id) {
        for (Org o : orgs) if (o.id == id) return o;
        return null;
    }

    public String orgName(User u) {
        Org o = u == null ? null : org(u.orgId);
        return o == null ? null : o.orgName;
    }

    public Illness illness(int id) {
        for (Illness i : illnesses) if (i.id == id) return i;
        return null;
    }

    public String illnessName(int id) {
        Illness i = illness(id);
        return i == null ? null : i.name;
    }

    public Patient patient(int id) {
        for (Patient p : patients) if (p.id == id) return p;
        return null;
    }

    public Consultation consultation(int id) {
        for (Consultation c : consultations) if (c.id == id) return c;
        return null;
    }

    public Transform transform(int id) {
        for (Transform t : transforms) if (t.id == id) return t;
        return null;
    }

    public Order order(String outTradeNo) {
        for (Order o : orders) if (o.outTradeNo.equals(outTradeNo)) return o;
        return null;
    }

    /** The status text the app sees now: an accepted consultation runs once its time has come. */
    public String status(Consultation c) {
        if (WAITING.equals(c.state) && c.appointTime != null && c.appointTime <= now()) return RUNNING;
        return c.state;
    }

    /** Consultation auditors: users with the right in the originator's organisation. */
    public boolean auditsConsultation(User u, Consultation c) {
        User o = user(c.originatorId);
        return u.isAuditConsultation && o != null && o.orgId == u.orgId && u.id != o.id;
    }

    /** Referral auditors: users with the right in the applicant's organisation. */
    public boolean auditsTransform(User u, Transform t) {
        User o = user(t.fromUserId);
        return u.isAuditTransfer && o != null && o.orgId == u.orgId && u.id != o.id;
    }

    public List<User> consultationAuditors(User originator) {
        List<User> list = new ArrayList<>();
        for (User u : users) if (u.isAuditConsultation && u.orgId == originator.orgId && u.id != originator.id) list.add(u);
        return list;
    }

    /** Adds a thread entry shown in the feeds of `to` (the sender excluded). */
    public Msg msg(int consultationId, int transformId, int sendUserId, String content, Iterable<Integer> to) {
        Msg m = new Msg();
        m.id = newId();
        m.consultationId = consultationId;
        m.transformId = transformId;
        m.sendUserId = sendUserId;
        m.content = content;
        m.time = now();
        for (Integer id : to) if (id != sendUserId) m.to.add(id);
        msgs.add(m);
        return m;
    }
}
