/*
 * Patient record shown during the video consultation; medicalRecordFiles is a comma-separated
 * list of file names.
 */
package com.example.zk.zk.bean;

public class PatientBean {

    private String name;
    private String sex;
    private int age;
    private String illnessName;
    private String illnessDesc;
    private String medicalRecordFiles;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getIllnessName() {
        return illnessName;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public String getMedicalRecordFiles() {
        return medicalRecordFiles;
    }
}
