/*
 * Callbacks for a calendar pick, either a full date or a day, each tagged with an id.
 */
package JP.co.Elbelio.soft.System_Manager.console;

public interface HsmScCalendarListener {
    public void selectDate(int Year,int Month,int Date,int Id); 
    public void selectDay(int Id); 
}
