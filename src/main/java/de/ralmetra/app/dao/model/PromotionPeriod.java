/*
 * Plain holder for a period with an id, from and to dates and a promotionWeek flag. It has no
 * session or DAO, so it carries no relations and no active entity operations.
 */
package de.ralmetra.app.dao.model;

public class PromotionPeriod {

    private Long id;
    private java.util.Date to;
    private java.util.Date from;
    private boolean promotionWeek;

    public PromotionPeriod() {
    }

    public PromotionPeriod(Long id) {
        this.id = id;
    }

    /**
     * The arguments come in the order to, then from, unlike the usual start-then-end order, so
     * callers must pass them that way.
     */
    public PromotionPeriod(Long id, java.util.Date to, java.util.Date from, boolean promotionWeek) {
        this.id = id;
        this.to = to;
        this.from = from;
        this.promotionWeek = promotionWeek;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getTo() {
        return to;
    }

    public void setTo(java.util.Date to) {
        this.to = to;
    }

    public java.util.Date getFrom() {
        return from;
    }

    public void setFrom(java.util.Date from) {
        this.from = from;
    }

    public boolean getPromotionWeek() {
        return promotionWeek;
    }

    public void setPromotionWeek(boolean promotionWeek) {
        this.promotionWeek = promotionWeek;
    }
}
