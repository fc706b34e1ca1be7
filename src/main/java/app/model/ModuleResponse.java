/*
 * Holds a list of modules, each with five String fields and setters that return the instance for
 * chaining.
 */
package app.model;

import java.util.List;

public final class ModuleResponse {

    /**
     * Null until setList is called. The setter stores the caller's list itself, so later changes
     * to that list show through getList.
     */
    private List<Module> list;


    /**
     * Inner and non-static, so it is created as response.new Module(), and each Module keeps a
     * hidden reference to its ModuleResponse.
     */
    public class Module {

        private String id;
        private String img;
        private String introduction;
        private String module;
        private String title;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getModule() {
            return module;
        }

        public String getTitle() {
            return title;
        }

        public Module setId(String id) {
            this.id = id;
            return this;
        }

        public Module setImg(String img) {
            this.img = img;
            return this;
        }

        public Module setIntroduction(String introduction) {
            this.introduction = introduction;
            return this;
        }

        public Module setModule(String module) {
            this.module = module;
            return this;
        }

        public Module setTitle(String title) {
            this.title = title;
            return this;
        }
    }


    public List<Module> getList() {
        return list;
    }

    public ModuleResponse setList(List<Module> list) {
        this.list = list;
        return this;
    }
}
