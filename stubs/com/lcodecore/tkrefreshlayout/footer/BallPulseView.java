// Stand-in for the TwinklingRefreshLayout library's pulsing-dots footer
// (com.lcodecore.tkrefreshlayout.footer.BallPulseView), which no registry here serves. App only names the class.
package com.lcodecore.tkrefreshlayout.footer;

public class BallPulseView {
}
