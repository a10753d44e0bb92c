/*
 * Holds a name and a selection flag; both the getter and the setter for name map null to an empty
 * string, so getName never returns null.
 */
package com.rendador;

public class CancleMessageBean {
        private String name;
        private boolean isSelect;

    /**
     * The constructor stores name unchecked, so a null here is only masked when it is read.
     */
    public CancleMessageBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public String getName() {
            if (name==null){
                return "";
            }
            return name;
        }

        public void setName(String name) {
            if (name==null){
                this.name ="";
            }else {
                this.name = name;
            }
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
}
