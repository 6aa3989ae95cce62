/*
 * Keeps the working list of host-search conditions entered on an HsmDBCreateQueryFormView and
 * turns that list into an HsmHostSerchData query. addConditionList() checks the form's current
 * combo box and label values, builds an HsmCurrentSerchData with the lowest free index number and
 * inserts it so that currentData_ stays ordered by index. The Vector overload replaces the whole
 * list instead. delConditionList and dataFeedBack remove or look up entries by index number, and
 * addClassificationData converts every entry into classification and condition records. Failed
 * checks are reported through HsmErrorDlg and leave the list unchanged, and initialized() drops
 * all state.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmCurrentSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchQueryClassificationData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchQueryConditionData;

import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;



public class HsmHostSearchDataControl {

        /**
         * Upper bound on the number of conditions: addConditionList() stops adding once
         * emptyListNum() reaches it, so index numbers run from 1 to 10.
         */
        public static final   int  CURRENT_SERCH_DATA_NUMBER = 10 ;

        /**
         * Result object that each addClassificationData call replaces before filling it, so this
         * first instance is never returned.
         */
        HsmHostSerchData                                hostSerchData_ = new HsmHostSerchData() ;                                                                                                                               
        /**
         * Scratch references that addClassificationData reassigns for every entry; afterwards they
         * hold the records built for the last entry.
         */
        HsmHostSerchQueryClassificationData   hostSerchQueryClassificationData_ ; 
        HsmHostSerchQueryConditionData     hostSerchQueryConditionData_ ;
        HsmDBCreateQueryFormView                  queryFormView_ ;
        /**
         * Also holds the entry being built by addConditionList(), and the last entry read by
         * addClassificationData.
         */
        HsmCurrentSerchData                            currentSerchData_ ;
        HsmDocument                                           hsmDocument ;
        /**
         * Working list of HsmCurrentSerchData entries, ordered by index number when built through
         * addConditionList(). It is null until the first add and again after initialized().
         */
        Vector                                                                    currentData_    = null   ;
        Vector                                                                    conditionData_ ;
        Vector                                                                    classificationData_ ; 

        /**
         * Loaded once when the class is initialised. Its HSTSCH_* strings are compared against
         * form labels and combo values.
         */
        private static ResourceBundle hsmResource_ = HsmDocument.getResource() ;
        /**
         * Index number given to the most recently added entry; initialized() resets it to 0.
         */
        int                                         indexNum_ = 0 ;

        /**
         * Keeps the form view, whose controls are read directly, and the document that is passed
         * to every error dialog.
         */
        public HsmHostSearchDataControl(HsmDBCreateQueryFormView classificationPanel,HsmDocument hsmDocument){
                this.hsmDocument    = hsmDocument ;
                this.queryFormView_ = classificationPanel ;
        }

        /**
         * Throws HsmException if no condition has been added. The query index comes from the
         * form's classification condition text. When that text is blank, a single entry supplies
         * its own index number (entry 3 gives "3"), while several entries throw if controlOn is
         * true and otherwise leave the index empty.
         */
        HsmHostSerchData addClassificationData(boolean controlOn) throws HsmException {
                String index  = queryFormView_.txtClassificationCondition.getText() ;
                if(currentData_ == null || currentData_.size() == 0){
                        throw new HsmException(348758035) ;
                }
                else{
                        hostSerchData_                 = new HsmHostSerchData() ;
                        if(index == null || index.equals("")){
                                if(currentData_.size() == 1){
                                           currentSerchData_ = (HsmCurrentSerchData)currentData_.elementAt(0) ; 
                                           hostSerchData_.setQueryIndex(String.valueOf(currentSerchData_.getIndexNo())) ;
                                }
                                else {
                                        if(controlOn){
                                                throw new HsmException(348758037) ;
                                        }
                                        hostSerchData_.setQueryIndex("") ;
                                }
                        }
                        else
                                hostSerchData_.setQueryIndex(index) ;
                        // Each entry becomes one classification record carrying its index, agent
                        // kind name and condition key, plus a list of one or two condition
                        // records.
                        classificationData_      = new Vector() ;
                        for(int i = 0; i <   currentData_.size();i++){
                                  Object obj = null ;
                                        obj =   currentData_.elementAt(i) ;
                                        if(obj instanceof HsmCurrentSerchData){
                                           currentSerchData_ = (HsmCurrentSerchData)obj ;
                                           hostSerchQueryClassificationData_       = new HsmHostSerchQueryClassificationData() ;
                                           conditionData_                             = new Vector() ;
                                           hostSerchQueryClassificationData_.setIndexNo(currentSerchData_.getIndexNo()) ;
                                           hostSerchQueryClassificationData_.setAgentKindName(currentSerchData_.getAgentKindName()) ;
                                           hostSerchQueryClassificationData_.setConditionKey(currentSerchData_.getConditionKey()) ;
                                           // The first condition record is always built and
                                           // carries value1, condition1 and the and/or operator.
                                           hostSerchQueryConditionData_      = new HsmHostSerchQueryConditionData()   ;
                                           hostSerchQueryConditionData_.setIsWildCard(currentSerchData_.getIsWildCard()) ;       
                                         hostSerchQueryConditionData_.setCondition(currentSerchData_.getValue1()) ;
                                         hostSerchQueryConditionData_.setInequality(currentSerchData_.getCondition1()) ;
                                         hostSerchQueryConditionData_.setAndOr(currentSerchData_.getOparate()) ;
                                           conditionData_.addElement(hostSerchQueryConditionData_) ;
                                        // A second record with value2 and condition2 is added
                                        // unless the entry is a wildcard entry whose operator is
                                        // "nothing".
                                        if(currentSerchData_.getIsWildCard() == false ||
                                                 !currentSerchData_.getOparate().equals("nothing")
                                                 ){
                                                 hostSerchQueryConditionData_      = new HsmHostSerchQueryConditionData()   ;
                                                 hostSerchQueryConditionData_.setIsWildCard(currentSerchData_.getIsWildCard()) ;
                                                
                                                 hostSerchQueryConditionData_.setCondition(currentSerchData_.getValue2()) ;
                                                 hostSerchQueryConditionData_.setInequality(currentSerchData_.getCondition2()) ;
                                                 conditionData_.addElement(hostSerchQueryConditionData_) ;
                                        }
                                           hostSerchQueryClassificationData_.setQueryConditionData(conditionData_) ;
                                           classificationData_.addElement(hostSerchQueryClassificationData_) ;
                                }
                                else return null ;
                          }
                        
                  // An element that is not an HsmCurrentSerchData ends the loop above by returning
                  // null, and this point is never reached; hostSerchData_ is then left with its
                  // index but without classification data.
                  hostSerchData_.setQueryClassificationData(classificationData_) ;        
                  // The query count is the number of entries, and the file name is set empty.
                  hostSerchData_.setQueryNum(currentData_.size()) ;
                  hostSerchData_.setQueryFileName("") ;

                 return hostSerchData_ ;                  
                }
        }  

        
        /**
         * Reads one condition from the form and, if it passes every check, adds it to currentData_
         * and shows it as a new row in the view. Each failed check reports an HsmError through an
         * HsmErrorDlg and returns with the list unchanged.
         */
        void addConditionList(){
                Object   obj = null ;
                String                      INcondition ; 
                String                      TABLEname ; 
                boolean         conditionBool = false ;
                int                  num = 0 ;

                // Created here so that a first add after construction or initialized() has a list
                // to insert into.
                if(currentData_ == null){
                        currentData_ = new Vector() ;
                }
        
                obj = queryFormView_.cmbItemValue1.getSelectedItem() ; 
                // Value1 is required for every kind of condition.
                if(obj == null || obj.equals("")){
                        HsmError e =  new HsmError(347840531) ;
                        HsmErrorDlg    dlg = new HsmErrorDlg(e,hsmDocument) ;
                        return ;
                }
                else{
                        INcondition = queryFormView_.lblCondition.getText();
                        // The numeric checks apply only when the condition label equals the
                        // resource text HSTSCH_NUM; other kinds go straight to the condition2
                        // check.
                        if(INcondition.equals(hsmResource_.getString("HSTSCH_NUM"))){
                                try{
                                        obj =  queryFormView_.cmbItemValue1.getSelectedItem();
                                        if(obj instanceof String){
                                                // With wildcards on, a value that has no * or ? is
                                                // still checked below as a plain number.
                                                if(queryFormView_.chkIsuseWildcard.isSelected()){
                                                        String s = (String)obj;
                                                        if(s.indexOf("*") == -1 && s.indexOf("?") == -1){
                                                                conditionBool =true ;
                                                        }
                                                        else{
                                                                // every part between the wildcards must be a non-negative integer
                                                                String fs = null;
                                                                // For example, "12*3?" gives the tokens "12" and
                                                                // "3". "1.5*" is rejected for its dot, and a token
                                                                // such as "ab" makes parseDouble throw, which the
                                                                // catch below reports.
                                                                StringTokenizer st = new StringTokenizer(s,"*?");                                               
                                                                while(st.hasMoreTokens()){                                               
                                                                        fs = st.nextToken() ;   
                                                                        if(fs.indexOf(".") != -1) {
                                                                                HsmError e =  new HsmError(347840532) ;
                                                                                HsmErrorDlg    dlg = new HsmErrorDlg(e,hsmDocument) ;
                                                                                return ;
                                                                        }
                                                                        else if(Double.parseDouble(fs)<0){                                                                   
                                                                                HsmError e =  new HsmError(347840532) ;
                                                                                HsmErrorDlg    dlg = new HsmErrorDlg(e,hsmDocument) ;
                                                                                return ;                                        
                                                                        }
                                                                }  
                                                        }
                                                }
                                                else {
                                                        conditionBool = true ;
                                                }
                                                // A plain value must have no dot and must parse to a
                                                // number of at least 0: "7" passes, while "-1" and
                                                // "2.0" fail.
                                                if(conditionBool){
                                                        String s1 = (String)obj;
                                                        if(s1.indexOf(".") != -1) {
                                                                new HsmErrorDlg(
                                                                                new HsmError(347840532),hsmDocument) ;
                                                                return ;
                                                        }
                                                        else if(Double.parseDouble(s1)<0){
                                                                new HsmErrorDlg(
                                                                                new HsmError(347840532),hsmDocument) ;
                                                                return ;
                                                        }
                                                } 
                                                // Value2 is checked only without wildcards. An empty
                                                // value2 has its selection set to null, any other
                                                // String must pass the same dot and sign test, and a
                                                // non-String item is rejected.
                                                if(!queryFormView_.chkIsuseWildcard.isSelected()){
                                                        obj =  queryFormView_.cmbItemValue2.getSelectedItem();
                                                        if(obj != null){
                                                                if(obj instanceof String){
                                                                        if(obj.equals("")){
                                                                                queryFormView_.cmbItemValue2.setSelectedItem((String)null);
                                                                        }
                                                                        else{
                                                                                String s2 = (String)obj;
                                                                                if(s2.indexOf(".") != -1) {
                                                                                        new HsmErrorDlg(
                                                                                                        new HsmError(347840532),hsmDocument) ;
                                                                                        return ;
                                                                                }
                                                                                else if(Double.parseDouble(s2)<0){
                                                                                        new HsmErrorDlg(
                                                                                                        new HsmError(347840532),hsmDocument) ;
                                                                                        return ;                                                
                                                                                }
                                                                        }
                                                                }
                                                                else{
                                                                        new HsmErrorDlg(
                                                                                        new HsmError(347840532),hsmDocument) ;
                                                                        return ;
                                                                }
                                                        }
                                                }
                                        }
                                        else{
                                                // A value1 item that is not a String is rejected.
                                                HsmError e =  new HsmError(482054148) ;
                                                HsmErrorDlg    dlg = new HsmErrorDlg(e,hsmDocument) ;
                                                return ;
                                        }
                                }
                                catch(Exception exc){
                                        HsmError e =  new HsmError(347840532) ;
                                        HsmErrorDlg   dlg = new HsmErrorDlg(e,hsmDocument) ;
                                        return ;
                                }
                        }        
                }
                // Condition2 must be selected even when no second value is used.
                obj =  (String)queryFormView_.cmbItemCondition2.getSelectedItem();                
                if(obj == null){
                        new HsmErrorDlg(
                                new HsmError(347840529),hsmDocument) ;
                return ;
                }
                    currentSerchData_      = new HsmCurrentSerchData() ;
                // emptyListNum gives the first gap in the index numbers. With ten entries and no
                // gap it returns 10, and the add is dropped without any message.
                num                              = emptyListNum();
                if(num >= CURRENT_SERCH_DATA_NUMBER) return ;                           
                indexNum_ = num + 1 ;
                currentSerchData_.setIndexNo(indexNum_) ; 
                TABLEname  = queryFormView_.lblClassification.getText();                        
                // The classification label is split at its first space: "Host OS Name" gives the
                // agent kind "Host" and the condition key "OS Name". nextToken("") returns the
                // rest of the label with its leading space, which the next step strips. A label
                // without a space makes that call throw NoSuchElementException.
                StringTokenizer st = new StringTokenizer(TABLEname," ") ;   
                currentSerchData_.setAgentKindName(st.nextToken()) ;
                TABLEname = st.nextToken("");
                if(TABLEname.startsWith(" ")){
                        TABLEname=  TABLEname.substring(1,TABLEname.length()) ;
                }        
                currentSerchData_.setConditionKey(TABLEname) ;
                currentSerchData_.setConditionInputWay(
                        queryFormView_.lblCondition.getText()) ;
                obj =  queryFormView_.cmbItemCondition1.getSelectedItem() ;                                                
                Object obj2 =  queryFormView_.cmbItemValue1.getSelectedItem();
                Object obj3 =  queryFormView_.cmbItemCondition2.getSelectedItem();
                Object obj4 =  queryFormView_.cmbItemValue2.getSelectedItem();
                Object obj5 =  queryFormView_.cmbItemOperate.getSelectedItem();
                
                // Condition1, value1 and the operator must all be Strings; any other item stops
                // the add with an error.
                if(obj instanceof String)                                                currentSerchData_.setCondition1((String)obj) ;
                else {
                        HsmError e =  new HsmError(482054148) ;
                        HsmErrorDlg    dlg = new HsmErrorDlg(e,hsmDocument) ;
                        return ;
                }
                if(obj2 instanceof String)                                currentSerchData_.setValue1((String)obj2) ;
                else {
                        HsmError e =  new HsmError(482054148) ;
                        HsmErrorDlg    dlg = new HsmErrorDlg(e,hsmDocument) ;
                        return ;
                }
        if(obj5 instanceof String) ;
        else {
                HsmError e =  new HsmError(482054148) ;
                HsmErrorDlg    dlg = new HsmErrorDlg(e,hsmDocument) ;
                return ;
        }
        // Choosing the operator whose text equals the resource HSTSCH_NOTHIG discards value2, so
        // the entry keeps only one condition.
        if(obj5.equals(hsmResource_.getString("HSTSCH_NOTHIG"))) obj4 = null ;
        // When a second value remains, condition2 and value2 must both be Strings.
        if(obj4 != null){
                if(obj3 instanceof String) ;
                else {
                        HsmError e =  new HsmError(482054148) ;
                        HsmErrorDlg    dlg = new HsmErrorDlg(e,hsmDocument) ;
                        return ;
                }
                if(obj4 instanceof String) ;
                else {
                        HsmError e =  new HsmError(482054148) ;
                        HsmErrorDlg    dlg = new HsmErrorDlg(e,hsmDocument) ;
                        return ;
                }
        }
        // The second condition is stored as empty strings when there is no value2 or wildcards are
        // on; otherwise the operator, condition2 and value2 are kept.
        if(obj4 == null || obj4.equals("") || queryFormView_.chkIsuseWildcard.isSelected()){
                 currentSerchData_.setOperate("") ;  
                 currentSerchData_.setCondition2("") ;    
                 currentSerchData_.setValue2("") ;         
        }
        else {
                         
                currentSerchData_.setOperate((String)obj5) ;
                currentSerchData_.setCondition2((String)obj3) ;
                         currentSerchData_.setValue2((String)obj4) ;
        }                         
        currentSerchData_.setIsWildCard(queryFormView_.chkIsuseWildcard.isSelected()) ;
                // The condition input label is recorded on the entry before its row values are
                // passed to the view.
                currentSerchData_.addTableList(INcondition) ;
                queryFormView_.setRowData(currentSerchData_.getAddRowValue()) ;
                // Inserting at the gap position keeps the list sorted. With index numbers 1, 2, 4
                // the gap is at position 2, so the new entry gets index 3 and lands between 2 and
                // 4.
                currentData_.insertElementAt(currentSerchData_,num) ;                
        }


        /**
         * Replaces all state with the given entries. initialized() clears the cached objects, and
         * the entries are copied into a fresh Vector, so later adds and deletes don't change the
         * caller's Vector. The entries themselves are shared, and their order is taken as given.
         */
        void addConditionList(Vector currentSerchData){
                initialized() ;
                 currentData_ = new Vector() ;
                 currentData_.addAll(currentSerchData) ;        
        }
        

        /**
         * Searches the list in order for a matching index number. currentData_ must be non-null
         * and hold only HsmCurrentSerchData, or the loop throws. An index with no match reports an
         * error and returns null.
         */
        HsmCurrentSerchData dataFeedBack(int index){
                Object obj = null ; 
                for(int i = 0;i   < currentData_.size();i++){
                        if(((HsmCurrentSerchData)currentData_.elementAt(i)).getIndexNo() == index){
                                obj = currentData_.elementAt(i) ;
                                break ;
                        }
                }
                if(obj instanceof HsmCurrentSerchData){
                        return (HsmCurrentSerchData)obj ;
                }
                else{
                        HsmError e =  new HsmError(482316292) ;
                    HsmErrorDlg        dlg = new HsmErrorDlg(e,hsmDocument) ;
                        return null ;
                }
        }

        
        /**
         * Removes the entry with a matching index number; a null or empty list reports an error
         * instead. The removal leaves a gap that the next addConditionList() fills: deleting 2
         * from 1, 2, 3 makes the next new entry index 2.
         */
        void delConditionList(int index){
                if(currentData_ != null && currentData_.size() != 0){
                        for(int i = 0 ;i   < currentData_.size();i++){
                                if(((HsmCurrentSerchData) currentData_.elementAt(i)).getIndexNo() == index)
                                 currentData_.removeElementAt(i) ;
                        }
                }
                else{                
                        HsmError e =  new HsmError(482250756) ;
                        HsmErrorDlg        dlg = new HsmErrorDlg(e,hsmDocument) ;
                        return ;
                }
        }

        /**
         * Returns the position of the first entry whose index number is not its position plus one,
         * or the list size when the indexes run 1, 2, 3 and so on with no gap; for example,
         * indexes 1 and 3 give 1. This relies on the list being sorted by index, which
         * addConditionList() keeps, and on currentData_ being non-null.
         */
        int emptyListNum(){
                Object obj = null ;  
                for(int i = 0; i <   currentData_.size();i++){
                        if((i + 1) != ((HsmCurrentSerchData) currentData_.elementAt(i)).getIndexNo()){
                                return i ;
                        }
                }
        return currentData_.size() ;
        }


        /**
         * Drops every cached object, so the next addConditionList() starts a new list at index 1,
         * and addClassificationData() throws until something is added.
         */
        public void initialized(){
                indexNum_   = 0 ;
                hostSerchQueryClassificationData_  = null ;
                hostSerchQueryConditionData_  = null ;
                                          currentSerchData_  = null ;
                                        currentData_  = null ;
                                        conditionData_  = null ;
                                        classificationData_  = null ;
        }
}
