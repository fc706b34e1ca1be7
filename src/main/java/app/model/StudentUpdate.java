/*
 * Wraps one StudentUpdateInfo with five String fields for a student's update record. The outer
 * object stores and returns that reference, which reads null until setStudentUpdate is called.
 */
package app.model;

public final class StudentUpdate {

    private StudentUpdateInfo studentUpdate;

    public StudentUpdateInfo getStudentUpdate() {
        return studentUpdate;
    }

    public void setStudentUpdate(StudentUpdateInfo studentUpdate) {
        this.studentUpdate = studentUpdate;
    }

    public static class StudentUpdateInfo {

        private String content;
        private String id;
        /**
         * photo and imagePhoto are two separate fields. Setting one leaves the other unchanged, so
         * readers must pick the one the source filled and expect the other to be null.
         */
        private String imagePhoto;
        private String introduction;
        private String photo;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImagePhoto() {
            return imagePhoto;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPhoto() {
            return photo;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImagePhoto(String imagePhoto) {
            this.imagePhoto = imagePhoto;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
