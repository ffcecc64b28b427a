/*
 * Holds a user's skill detail as read from a response: flat text fields for the skill, its grade
 * and its service descriptions, plus lists of nested records for education, honors, questions,
 * videos and work history, each nested type defined here as an inner class. Every getter returns
 * the stored field reference directly and every setter replaces it, so nothing is copied or
 * validated. Any field left unset stays null, list fields included, so readers must null-check
 * before iterating. No field carries a renaming annotation, so a name-based mapper uses each
 * property name as its key.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

public class CityWide_UserInfoModule_Bean_SkillDetails {
    private String categoryImg;

    /**
     * Each element is an inner Education instance, and the list is whatever reference was set,
     * with no defensive copy, so changes the caller makes through that reference are seen here.
     */
    private List<CityWide_UserInfoModule_Bean_SkillDetails_Education> educationList;

    private List<CityWide_UserInfoModule_Bean_SkillDetails_HonorName> honorList;

    private String integralGrade;

    private String integralInfo;

    private String levelImg;

    private List<CityWide_UserInfoModule_Bean_SkillDetails_Problem> problemList;

    private String serviceIntroduced;

    private String serviceMode;

    /**
     * This list is a separate field from the single serviceMode string, and nothing here keeps the
     * two in step.
     */
    private List<String> serviceModeList;

    private String skillId;

    private String skillImg;

    private String skillName;

    private List<CityWide_UserInfoModule_Bean_SkillDetails_Video> videoList;

    private String voiceIntroduced;

    private List<CityWide_UserInfoModule_Bean_SkillDetails_Work> workList;
    /**
     * Held as a String, so any numeric use such as formatting a duration needs the caller to parse
     * it and handle null or non-numeric text.
     */
    private String voiceLength;

    public String getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    public List<CityWide_UserInfoModule_Bean_SkillDetails_Education> getEducationList() {
        return educationList;
    }

    public void setEducationList(List<CityWide_UserInfoModule_Bean_SkillDetails_Education> educationList) {
        this.educationList = educationList;
    }

    public List<CityWide_UserInfoModule_Bean_SkillDetails_HonorName> getHonorList() {
        return honorList;
    }

    public void setHonorList(List<CityWide_UserInfoModule_Bean_SkillDetails_HonorName> honorList) {
        this.honorList = honorList;
    }

    public String getIntegralGrade() {
        return integralGrade;
    }

    public void setIntegralGrade(String integralGrade) {
        this.integralGrade = integralGrade;
    }

    public String getIntegralInfo() {
        return integralInfo;
    }

    public void setIntegralInfo(String integralInfo) {
        this.integralInfo = integralInfo;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public List<CityWide_UserInfoModule_Bean_SkillDetails_Problem> getProblemList() {
        return problemList;
    }

    public void setProblemList(List<CityWide_UserInfoModule_Bean_SkillDetails_Problem> problemList) {
        this.problemList = problemList;
    }

    public String getServiceIntroduced() {
        return serviceIntroduced;
    }

    public void setServiceIntroduced(String serviceIntroduced) {
        this.serviceIntroduced = serviceIntroduced;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public List<String> getServiceModeList() {
        return serviceModeList;
    }

    public void setServiceModeList(List<String> serviceModeList) {
        this.serviceModeList = serviceModeList;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSkillImg() {
        return skillImg;
    }

    public void setSkillImg(String skillImg) {
        this.skillImg = skillImg;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public List<CityWide_UserInfoModule_Bean_SkillDetails_Video> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<CityWide_UserInfoModule_Bean_SkillDetails_Video> videoList) {
        this.videoList = videoList;
    }

    public String getVoiceIntroduced() {
        return voiceIntroduced;
    }

    public void setVoiceIntroduced(String voiceIntroduced) {
        this.voiceIntroduced = voiceIntroduced;
    }

    public List<CityWide_UserInfoModule_Bean_SkillDetails_Work> getWorkList() {
        return workList;
    }

    public void setWorkList(List<CityWide_UserInfoModule_Bean_SkillDetails_Work> workList) {
        this.workList = workList;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    /**
     * Non-static inner class, so creating one from Java code needs an enclosing SkillDetails
     * instance, as in details.new CityWide_UserInfoModule_Bean_SkillDetails_Education(). Its
     * fields are public as well as exposed through accessors, so callers may set them either way.
     */
    public class CityWide_UserInfoModule_Bean_SkillDetails_Education{
		public String schoolName;
		public String startDate;
		/**
		 * Start and end dates are plain strings with no parsing or ordering check, so an end date
		 * earlier than the start is stored as given.
		 */
		public String endDate;

		public String getSchoolName() {
			return schoolName;
		}

		public void setSchoolName(String schoolName) {
			this.schoolName = schoolName;
		}

		public String getStartDate() {
			return startDate;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public String getEndDate() {
			return endDate;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

	}

	/**
	 * Wraps a single honorName, so each honor is an object in honorList rather than a bare string;
	 * like the other nested types it is non-static.
	 */
	public class CityWide_UserInfoModule_Bean_SkillDetails_HonorName {
        public String honorName;

        public String getHonorName() {
            return honorName;
        }

        public void setHonorName(String honorName) {
            this.honorName = honorName;
        }
    }

	public class CityWide_UserInfoModule_Bean_SkillDetails_Video{
		public String video;
		/**
		 * Stored independently of video, so either may be null on its own.
		 */
		public String prePhoto;

		public String getVideo() {
			return video;
		}

		public void setVideo(String video) {
			this.video = video;
		}

		public String getPrePhoto() {
			return prePhoto;
		}

		public void setPrePhoto(String prePhoto) {
			this.prePhoto = prePhoto;
		}

	}

	public class CityWide_UserInfoModule_Bean_SkillDetails_Work{
		public String workplace;
		public String entryDate;
		/**
		 * entryDate and quitDate are unparsed strings with no ordering check, and an unset date
		 * stays null.
		 */
		public String quitDate;

		public String getWorkplace() {
			return workplace;
		}

		public void setWorkplace(String workplace) {
			this.workplace = workplace;
		}

		public String getEntryDate() {
			return entryDate;
		}

		public void setEntryDate(String entryDate) {
			this.entryDate = entryDate;
		}

		public String getQuitDate() {
			return quitDate;
		}

		public void setQuitDate(String quitDate) {
			this.quitDate = quitDate;
		}

	}

	public class CityWide_UserInfoModule_Bean_SkillDetails_Problem {
        /**
         * Unlike the other nested types, answer and question are private, so they are reachable
         * only through the getters and setters below.
         */
        private String answer;

        private String question;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
