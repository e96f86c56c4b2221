/*
 * ResumeItem is one mutable class for every kind of row, so each use fills only the fields it
 * needs and the rest keep their defaults. The id is always text: setProfileId turns a number into
 * its decimal string, and setId stores text as given. Both setters write the same field, so the
 * last call wins.
 */
package brinoria.resume.maker.cvmaker;

/**
 * Holder of {@link ResumeItem}, the row type the app's lists share: a profile of the main list, an
 * entry of a section, a custom field (title and value) or a title suggestion.
 */
public class ProfileItem {

    public static class ResumeItem {
        private String id = "";
        private String name = "";
        /**
         * The default is the four-letter text "null", not a null reference, so getImagePath
         * returns a Java null only if setPhoto was given one.
         */
        private String imagePath = "null";
        private String title = "";
        private String value = "";

        /** The row's id as text; for a profile, its profile_id. */
        public String getId() {
            return id;
        }

        /**
         * For example, setProfileId(12) stores "12", and a negative id keeps its minus sign.
         */
        public void setProfileId(int profileId) {
            this.id = String.valueOf(profileId);
        }

        /** For an entry of a one-column section list, the id is the entry's text. */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** The photo path of a profile; "null" when it has none. */
        public String getImagePath() {
            return imagePath;
        }

        public void setPhoto(String photo) {
            this.imagePath = photo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Joins id, name, title and value with single spaces and leaves out imagePath. Empty
            // fields leave adjacent spaces: an id of "3", a name of "Main" and empty title and
            // value give "3 Main" followed by two spaces.
            return id + " " + name + " " + title + " " + value;
        }
    }
}
